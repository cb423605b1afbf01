/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls.
 */
package rxhttp.wrapper.entity;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class ParameterizedTypeImpl {
    private ParameterizedTypeImpl() {
    }

    public static Type get(Type rawType, Type... actualTypeArguments) {
        return TypeToken.getParameterized(rawType, actualTypeArguments).getType();
    }
}
