// Stand-in for the request builder base of com.tencent.RxRetrofitHttp: real requests with OkHttp,
// the body text to onSuccess and any failure to onError, both on the main thread.
package com.tencent.RxRetrofitHttp.request;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    private static final OkHttpClient client = new OkHttpClient();
    protected final String path;
    protected final Map<String, String> params = new LinkedHashMap<>();

    BaseRequest(String path) {
        this.path = path;
    }

    public BaseRequest params(Map<String, String> map) {
        params.putAll(map);
        return this;
    }

    public BaseRequest params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public BaseRequest accessToken(boolean add) {
        if (add) params.put("access_token", SharedPreferencesUtils.getString(ActivityThread.currentApplication(), "token", ""));
        return this;
    }

    public BaseRequest timeStamp(boolean add) {
        if (add) params.put("timeStamp", String.valueOf(System.currentTimeMillis()));
        return this;
    }

    abstract Request build(String url);

    @SuppressWarnings("unchecked")
    public <T> void execute(SimpleCallBack<T> callBack) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = build(EasyHttp.getBaseUrl() + path);
        } catch (IllegalArgumentException e) {
            main.post(() -> callBack.onError(new ApiException(e)));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callBack.onError(new ApiException(e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    // The body text is cast to T unchecked. RxEasyHttp would convert the body to
                    // T, but here a callback typed other than String receives a String and fails
                    // with ClassCastException in onSuccess.
                    main.post(() -> callBack.onSuccess((T) body));
                } else {
                    main.post(() -> callBack.onError(new ApiException(new IOException("HTTP " + response.code()))));
                }
            }
        });
    }
}
