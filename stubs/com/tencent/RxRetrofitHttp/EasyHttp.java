// Stand-in for the EasyHttp entry point of com.tencent.RxRetrofitHttp (an RxEasyHttp copy no registry serves).
package com.tencent.RxRetrofitHttp;

import com.tencent.RxRetrofitHttp.request.GetRequest;
import com.tencent.RxRetrofitHttp.request.PostRequest;

public final class EasyHttp {
    private static String baseUrl = "";

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static PostRequest post(String path) {
        return new PostRequest(path);
    }

    public static GetRequest get(String path) {
        return new GetRequest(path);
    }
}
