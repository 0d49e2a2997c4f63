/*
 * Gives tests a local BackendServer, a signed-in user and ways to wait for answers that arrive
 * asynchronously. backend must be called before a screen sends requests, because it sets
 * EasyHttp's base URL. signIn writes the same user into both stores the app reads. waitUntil and
 * waitForAnswers drive Robolectric's main looper, so callbacks posted there run while the test
 * waits.
 */
package com.torteren.secondmoveliveproject;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.request.BaseRequest;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataHelper;
import com.torteren.secondmoveliveproject.utils.user.UserUtils;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;

/** Shared by the job tests: the backend stand-in, the signed-in user and waiting for answers. */
public final class TestSupport {

    /** Starts the backend stand-in on the given data and points the app at it. */
    public static BackendServer backend(String dataJson) {
        BackendServer server = BackendServer.start(dataJson);
        // Every later request uses this base URL, so one server answers all calls until backend is
        // called again.
        EasyHttp.setBaseUrl("http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Seeds the signed-in user through the app's own stores (user row and profile JSON). */
    public static void signIn(Context context, int userId, int sex) {
        // The JSON is shaped like a login answer: code 0, with the user under data.
        UserUtils.saveUser(context, "{\"code\":0,\"data\":{\"id\":" + userId + ",\"sex\":" + sex
                + ",\"nick\":\"me\",\"pic\":\"\",\"vipMap\":{\"isVip\":\"0\"}}}");
        UserDataBean bean = new UserDataBean();
        bean.userId = userId;
        // Saving the row also writes userId and token into SharedPreferences, as UserStoreTest
        // shows.
        bean.token = "token" + userId;
        bean.nick = "me";
        bean.sex = String.valueOf(sex);
        UserDataHelper.getHelper(context, "USER_DATA_BEAN").userDataBeanDao.save(bean);
    }

    /** Runs the main looper until the condition holds, e.g. until a request's answer has arrived. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idles before checking, so a condition met by a callback that is already queued
            // passes on the first pass; the check always runs at least once before the 10 s limit.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            // The 2 ms pause lets the network threads make progress between checks.
            LockSupport.parkNanos(2_000_000);
        }
    }

    /** Runs the main looper until every request sent so far has been answered and its callback has run. */
    public static void waitForAnswers() {
        // Reads EasyHttp's shared OkHttpClient from the static field client of BaseRequest; its
        // dispatcher counts the calls still in flight.
        Dispatcher http = ReflectionHelpers.<OkHttpClient>getStaticField(BaseRequest.class, "client").dispatcher();
        waitUntil(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        // A call can leave the dispatcher before the callback it posts to the main looper has run;
        // this last idle runs that callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TestSupport() {
    }
}
