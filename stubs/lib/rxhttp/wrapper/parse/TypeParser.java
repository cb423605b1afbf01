/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.parse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** A parser for the type given, or for the type argument of the anonymous subclass that is created. */
public abstract class TypeParser<T> implements Parser<T> {
    protected final Type[] types;

    protected TypeParser() {
        Type superclass = getClass().getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) throw new IllegalStateException("missing type parameter");
        types = ((ParameterizedType) superclass).getActualTypeArguments();
    }

    protected TypeParser(Type... types) {
        this.types = types;
    }

    public Type[] getTypes() {
        return types;
    }
}
