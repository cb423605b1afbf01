/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp

import java.io.File
import okhttp3.OkHttpClient
import rxhttp.wrapper.cahce.CacheManager
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.utils.LogUtil

object RxHttpPlugins {
    private var client: OkHttpClient? = null
    private var decoder: ((String) -> String)? = null
    private var onParamAssembly: ((Param<*>?) -> Unit)? = null
    internal var cache: CacheManager? = null
        private set
    internal var cacheMode = CacheMode.ONLY_NETWORK
        private set
    internal var cacheValidTime = Long.MAX_VALUE
        private set

    @JvmStatic
    val okHttpClient: OkHttpClient
        get() = client ?: OkHttpClient().also { client = it }

    /** Parameter names left out of cache keys; the app sets none. */
    @JvmStatic
    val excludeCacheKeys: List<String> = emptyList()

    @JvmStatic
    fun init(okHttpClient: OkHttpClient) = apply { client = okHttpClient }

    fun setDebug(debug: Boolean, segmentPrint: Boolean, indentSpaces: Int) = apply {
        LogUtil.isDebug = debug
        LogUtil.isSegmentPrint = segmentPrint
        LogUtil.indentSpaces = indentSpaces
    }

    /** The default cache for every request; [cacheValidTime] in ms, Long.MAX_VALUE = never stale. [maxSize] is not enforced. */
    fun setCache(directory: File, maxSize: Long, cacheMode: CacheMode, cacheValidTime: Long) = apply {
        cache = CacheManager(directory)
        this.cacheMode = cacheMode
        this.cacheValidTime = cacheValidTime
    }

    fun setResultDecoder(decoder: (String) -> String) = apply { this.decoder = decoder }

    fun setOnParamAssembly(onParamAssembly: (Param<*>?) -> Unit) = apply { this.onParamAssembly = onParamAssembly }

    internal fun assemble(param: Param<*>) = onParamAssembly?.invoke(param)

    @JvmStatic
    fun decode(text: String): String = decoder?.invoke(text) ?: text
}
