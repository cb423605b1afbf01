/*
 * Chooses a response-body parser for a reflected type. A parameterized AdapterWrapper<T> is
 * unwrapped to T, parsed by ResultBodyDataParser and wrapped in a_2. Any other type gets a
 * ResultBodyDataParser for itself, returned directly. The static configuration fields are not read
 * here.
 */
package app.core;

import android.app.UiModeManager;

import app.ads.AdapterWrapper;

import com.nb13.ht.utils.net.ResultBodyDataParser;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rxhttp.wrapper.parse.a_2;
import rxhttp.wrapper.parse.b_2;

public abstract class ParserFactory implements ClosedRange {

    public static UiModeManager uiModeManager;
    public static AdapterWrapper activeConfig;
    /**
     * Built with type 10 and all three fields null.
     */
    public static final AdapterWrapper defaultConfig = new AdapterWrapper(null, null, null, 10);

    public static b_2 createParser(Type bodyType) {
        Type typeActiveConfig = null;
        if ((bodyType instanceof ParameterizedType) && ((ParameterizedType) bodyType).getRawType() == AdapterWrapper.class) {
            typeActiveConfig = ((ParameterizedType) bodyType).getActualTypeArguments()[0];
        }
        if (typeActiveConfig == null) {
            typeActiveConfig = bodyType;
        }
        ResultBodyDataParser parser = new ResultBodyDataParser(typeActiveConfig);
        // The identity check tells whether unwrapping happened. For example, AdapterWrapper<User>
        // yields a_2 around a parser for User, while String yields the bare parser for String.
        return typeActiveConfig != bodyType ? new a_2(parser) : parser;
    }
}
