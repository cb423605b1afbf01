/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp. A body param keeps its values in bodyParam, a no-body
 * param in queryParam; the Url is used as given (callers join it to their domain).
 */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.entity.KeyValuePair;

@SuppressWarnings("unchecked")
public abstract class AbstractParam<P extends AbstractParam<P>> implements Param<P> {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();
    private List<KeyValuePair> queryParam;
    private Map<String, Object> bodyParam;
    private CacheMode cacheMode;
    private long cacheValidTime = -1;

    public AbstractParam(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    @Override
    public String getSimpleUrl() {
        return url;
    }

    @Override
    public Method getMethod() {
        return method;
    }

    public List<KeyValuePair> getQueryParam() {
        return queryParam;
    }

    public Map<String, Object> getBodyParam() {
        return bodyParam;
    }

    public P addQuery(String key, Object value) {
        if (queryParam == null) queryParam = new ArrayList<>();
        queryParam.add(new KeyValuePair(key, value));
        return (P) this;
    }

    @Override
    public P add(String key, Object value) {
        if (bodyParam == null) bodyParam = new LinkedHashMap<>();
        bodyParam.put(key, value);
        return (P) this;
    }

    @Override
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    @Override
    public P setCacheMode(CacheMode mode) {
        cacheMode = mode;
        return (P) this;
    }

    @Override
    public P setCacheValidTime(long validTime) {
        cacheValidTime = validTime;
        return (P) this;
    }

    @Override
    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** -1: the default of RxHttpPlugins. */
    @Override
    public long getCacheValidTime() {
        return cacheValidTime;
    }

    @Override
    public HttpUrl getHttpUrl() {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (queryParam != null) {
            for (KeyValuePair pair : queryParam) builder.addQueryParameter(pair.getKey(), String.valueOf(pair.getValue()));
        }
        return builder.build();
    }

    public RequestBody buildRequestBody() {
        return getRequestBody();
    }

    @Override
    public Request buildRequest() {
        return new Request.Builder().url(getHttpUrl()).method(method.name(), buildRequestBody())
                .headers(headers.build()).build();
    }
}
