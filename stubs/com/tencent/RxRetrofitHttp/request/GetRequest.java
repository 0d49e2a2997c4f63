// Stand-in for com.tencent.RxRetrofitHttp's GET request: the params go in the query string.
package com.tencent.RxRetrofitHttp.request;

import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest {
    public GetRequest(String path) {
        super(path);
    }

    @Override
    Request build(String url) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        return new Request.Builder().url(builder.build()).get().build();
    }
}
