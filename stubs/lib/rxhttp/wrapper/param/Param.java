/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cahce.CacheMode;

public interface Param<P extends Param<P>> {
    String getSimpleUrl();

    HttpUrl getHttpUrl();

    Method getMethod();

    P add(String key, Object value);

    P addHeader(String key, String value);

    P setCacheMode(CacheMode mode);

    P setCacheValidTime(long validTime);

    CacheMode getCacheMode();

    long getCacheValidTime();

    RequestBody getRequestBody();

    Request buildRequest();
}
