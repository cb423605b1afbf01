package interceptor

import android.app.Application
import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app in the User-Agent of every request: package, version and Android release.
 */
class AppInterceptor(private val app: Application) : Interceptor {

    private val userAgent by lazy {
        val version = runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
        "${app.packageName}/${version ?: ""} (Android ${Build.VERSION.RELEASE})"
    }

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
