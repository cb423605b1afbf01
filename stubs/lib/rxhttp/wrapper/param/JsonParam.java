/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.param;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class JsonParam extends AbstractParam<JsonParam> {
    public JsonParam(String url, Method method) {
        super(url, method);
    }

    @Override
    public RequestBody getRequestBody() {
        Object body = getBodyParam() != null ? getBodyParam() : new HashMap<String, Object>();
        return RequestBody.create(GsonUtil.toJson(body), MediaType.get("application/json; charset=utf-8"));
    }
}
