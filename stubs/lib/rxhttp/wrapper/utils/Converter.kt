/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.utils

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/** The body (through the result decoder) as [type]: a String as it is, anything else by Gson. */
fun Response.convertTo(type: Type): Any? {
    if (!isSuccessful) throw HttpStatusCodeException(this)
    val text = RxHttpPlugins.decode(body?.string() ?: throw ParseException(code.toString(), "empty body"))
    return if (type == String::class.java) text else GsonUtil.gson.fromJson<Any?>(text, type)
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> javaTypeOf(): Type = typeOf<T>().javaType
