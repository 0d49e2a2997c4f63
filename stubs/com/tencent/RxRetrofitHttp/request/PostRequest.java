// Stand-in for com.tencent.RxRetrofitHttp's POST request: form body of the params, or the upJson body.
package com.tencent.RxRetrofitHttp.request;

import java.util.Map;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest {
    private String json;

    public PostRequest(String path) {
        super(path);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    Request build(String url) {
        RequestBody body;
        if (json != null) {
            body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            // A param without a value is left out, as a form can't carry null.
            for (Map.Entry<String, String> e : params.entrySet()) if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            body = form.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }
}
