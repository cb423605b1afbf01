/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.convertTo

/** Converts the whole body to the type given. */
class SmartParser<T>(type: Type) : TypeParser<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T = response.convertTo(types[0]) as T
}
