/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.utils

object LogUtil {
    @JvmField
    var isDebug = false

    /** Long messages are logged in several segments instead of the first one only. */
    @JvmField
    var isSegmentPrint = false

    /** Indent of logged JSON; -1 = none. */
    @JvmField
    var indentSpaces = -1
}
