/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import okio.Timeout
import rxhttp.wrapper.cahce.CacheMode
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import rxhttp.wrapper.utils.javaTypeOf

interface CallFactory {
    fun newCall(): Call
}

interface Await<T> {
    suspend fun await(): T
}

/** A request being built around its [param]; the call goes through OkHttp with the cache mode of the param. */
class RxHttp<P : Param<P>>(val param: P) : CallFactory {

    fun addAll(params: Map<String, *>?) = apply { params?.forEach { (k, v) -> param.add(k, v) } }

    fun setCacheMode(mode: CacheMode) = apply { param.setCacheMode(mode) }

    fun setCacheValidTime(validTime: Long) = apply { param.setCacheValidTime(validTime) }

    override fun newCall(): Call = CacheCall(param)
}

/**
 * A cancel that comes before execute does not stop the request here, and the same call can execute
 * again, where an OkHttp call fails with IOException or IllegalStateException; enqueue runs
 * execute on the dispatcher's executor directly, so the dispatcher's total and per-host request
 * limits do not apply.
 */
private class CacheCall(private val param: Param<*>) : Call {
    private val request: Request by lazy {
        RxHttpPlugins.assemble(param)
        param.buildRequest()
    }
    @Volatile
    private var call: Call? = null
    @Volatile
    private var canceled = false
    private var executed = false

    override fun request() = request

    override fun execute(): Response {
        executed = true
        val mode = param.cacheMode ?: RxHttpPlugins.cacheMode
        val validTime = param.cacheValidTime.takeIf { it != -1L } ?: RxHttpPlugins.cacheValidTime
        val cache = RxHttpPlugins.cache.takeIf { mode != CacheMode.ONLY_NETWORK }
        val key = request.method + " " + request.url + (request.body?.let { b -> Buffer().also { b.writeTo(it) }.readUtf8() } ?: "")
        if (mode == CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK) cache?.get(request, key, validTime)?.let { return it }
        return try {
            val response = RxHttpPlugins.okHttpClient.newCall(request).also { call = it }.execute()
            if (cache != null && response.isSuccessful) cache.put(response, key) else response
        } catch (e: IOException) {
            if (mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE && !canceled) cache?.get(request, key, validTime) ?: throw e else throw e
        }
    }

    override fun enqueue(responseCallback: Callback) {
        RxHttpPlugins.okHttpClient.dispatcher.executorService.execute {
            val response = try {
                execute()
            } catch (e: IOException) {
                return@execute responseCallback.onFailure(this, e)
            }
            responseCallback.onResponse(this, response)
        }
    }

    override fun cancel() {
        canceled = true
        call?.cancel()
    }

    override fun isExecuted() = executed

    override fun isCanceled() = canceled

    override fun timeout(): Timeout = call?.timeout() ?: Timeout.NONE

    override fun clone(): Call = CacheCall(param)
}

fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = suspendCancellableCoroutine { cont ->
        val call = newCall()
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = cont.resumeWithException(e)

            override fun onResponse(call: Call, response: Response) {
                runCatching { response.use { parser.onParse(it) } }
                    .onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
            }
        })
    }
}

inline fun <reified T> CallFactory.toAwait(): Await<T> = toAwait(SmartParser<T>(javaTypeOf<T>()))
