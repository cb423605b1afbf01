/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.param;

import okhttp3.RequestBody;

public class NoBodyParam extends AbstractParam<NoBodyParam> {
    public NoBodyParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public NoBodyParam add(String key, Object value) {
        return addQuery(key, value);
    }

    @Override
    public RequestBody getRequestBody() {
        return null;
    }
}
