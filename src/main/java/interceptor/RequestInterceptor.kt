package interceptor

import app.logging.RxHttpLogger
import okhttp3.Interceptor
import okhttp3.Response
import rxhttp.wrapper.utils.LogUtil

/**
 * Logs each request and its answer (status and time taken) through the RxHttp logger while
 * debugging is on; the request itself goes on unchanged.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!LogUtil.isDebug) return chain.proceed(request)
        val start = System.currentTimeMillis()
        RxHttpLogger.instance.debug("--> ${request.method} ${request.url}")
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            RxHttpLogger.instance.debugWithThrowable("<-- ${request.url} failed", e)
            throw e
        }
        RxHttpLogger.instance.debug("<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms)")
        return response
    }
}
