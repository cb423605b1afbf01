/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.exception;

import java.io.IOException;

/** A response body that could not be turned into the wanted type. */
public final class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
