/*
 * Keeps one loading dialog per activity. The first showLoading makes it and later calls reuse it,
 * and dismissLoading is a second name for hideLoading.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper;
import com.torteren.secondmoveliveproject.dialog.DialogUtils;

/**
 * Sets the content view from getLayoutId() and loads the signed-in user's row. Subclasses bind their
 * views and then call initView() and initData() themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public UserDataBean userDataBean;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId() runs during the subclass's super.onCreate call, before the rest of the
        // subclass's onCreate, so it must not rely on fields that code sets.
        setContentView(getLayoutId());
        // Read only once here, so later changes to the stored user are not seen until the activity
        // is created again.
        userDataBean = UserDataHelper.getHelper(this, "USER_DATA_BEAN").userDataBeanDao.load();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void initData() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createDialog(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }
}
