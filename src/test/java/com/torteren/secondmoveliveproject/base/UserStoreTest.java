/*
 * Checks the round trip of the user store. A saved UserDataBean row loads back through a freshly
 * fetched helper, the save also copies userId and token into SharedPreferences, and after
 * deleteAll load returns an empty bean rather than null.
 */
package com.torteren.secondmoveliveproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserStoreTest {
    @Test
    public void savesLoadsAndDeletesTheUserRow() {
        Context context = RuntimeEnvironment.getApplication();
        UserDataBean bean = new UserDataBean();
        bean.userId = 7;
        bean.token = "t7";
        bean.nick = "me";
        UserDataHelper.getHelper(context, "USER_DATA_BEAN").userDataBeanDao.save(bean);

        // Fetched again by the same name, so the read does not depend on the instance that did the
        // save.
        UserDataBeanDao dao = UserDataHelper.getHelper(context, "USER_DATA_BEAN").userDataBeanDao;
        UserDataBean loaded = dao.load();
        assertEquals(7, loaded.userId);
        assertEquals("me", loaded.nick);
        assertEquals(7, SharedPreferencesUtils.getInt(context, "userId", 0));
        assertEquals("t7", SharedPreferencesUtils.getString(context, "token", ""));

        dao.deleteAll();
        // load still returns a bean after deleteAll, with userId 0 and nick null.
        assertEquals(0, dao.load().userId);
        assertNull(dao.load().nick);
    }
}
