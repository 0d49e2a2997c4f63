package com.torteren.secondmoveliveproject.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.TestSupport;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    private final List<String> answers = new ArrayList<>();
    private final List<Thread> threads = new ArrayList<>();
    private final SimpleCallBack<String> callBack = new SimpleCallBack<String>() {
        @Override
        public void onError(ApiException e) {
            threads.add(Thread.currentThread());
            answers.add("error");
        }

        @Override
        public void onSuccess(String s) {
            threads.add(Thread.currentThread());
            answers.add(s);
        }
    };

    @Test
    public void paramsAndJsonBodyReachBackendAndAnswersComeBackOnMainThread() {
        String save = BaseNetWorkAllApi.APP_ADD_ADDRESS, modify = BaseNetWorkAllApi.APP_CIRCLE_GUARD_MODIFY;
        BackendServer server = TestSupport.backend("{\"" + save + "\":{\"code\":0,\"msg\":\"ok\"}}");
        EasyHttp.post(save).params("userId", "7").execute(callBack);
        EasyHttp.post(modify).upJson("{\"circleId\":3}").execute(callBack);
        TestSupport.waitUntil(() -> answers.size() == 2);
        server.close();

        assertEquals("7", server.last(save).params.get("userId"));
        assertEquals("{\"circleId\":3}", server.last(modify).body);
        assertEquals("3", server.last(modify).params.get("circleId"));
        assertTrue(answers.contains("{\"code\":0,\"msg\":\"ok\"}"));
        assertTrue(answers.contains("{\"code\":1,\"msg\":\"no data for " + modify + "\"}"));
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
        assertEquals(Looper.getMainLooper().getThread(), threads.get(1));
    }

    @Test
    public void connectionFailureReachesOnError() {
        TestSupport.backend("{}").close();
        EasyHttp.post(BaseNetWorkAllApi.APP_ADD_ADDRESS).params("userId", "7").execute(callBack);
        TestSupport.waitUntil(() -> !answers.isEmpty());
        assertEquals("error", answers.get(0));
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
