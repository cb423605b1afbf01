/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

import okhttp3.Response;

/** A response whose HTTP status is not 2xx. */
public final class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String requestUrl;

    public HttpStatusCodeException(Response response) {
        super(response.code() + " " + response.message());
        statusCode = response.code();
        requestUrl = response.request().url().toString();
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
