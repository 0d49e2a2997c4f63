// Stand-in for com.tencent.RxRetrofitHttp's HttpParams: request parameters by name.
package com.tencent.RxRetrofitHttp.model;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
}
