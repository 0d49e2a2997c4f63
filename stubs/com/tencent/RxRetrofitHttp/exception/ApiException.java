// Stand-in for com.tencent.RxRetrofitHttp's ApiException: a failed request.
package com.tencent.RxRetrofitHttp.exception;

public class ApiException extends Exception {
    /**
     * Only the cause and its message are kept. RxEasyHttp's ApiException also carries an error
     * code.
     */
    public ApiException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
