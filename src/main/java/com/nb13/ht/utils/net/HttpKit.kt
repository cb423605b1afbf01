/*
 * Builds one OkHttp client and installs it as RxHttp's client, together with cache settings, a
 * pass-through result decoder and a hook that adds headers. initialize must run before RxHttp
 * requests go out, since the client and hook exist only after it. Each call passes through a
 * connectivity check that only logs an analytics event, then RequestInterceptor and
 * AppInterceptor, in the order they are added. The assembly hook adds identification headers to
 * requests aimed at the API base URL. Those header values come from the lazy constants, the lazily
 * built deviceInfo and dev_id.
 */
package com.nb13.ht.utils.net

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import app.prefs.AppSettings
import com.nb13.ht.App
import com.nb13.ht.base.AppStorage
import com.nb13.ht.base.CommonApp
import com.nb13.ht.base.Shared
import com.nb13.ht.utils.ViewTintUtils
import interceptor.AppInterceptor
import interceptor.RequestInterceptor
import java.io.File
import java.util.Collections.singletonMap
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.cahce.CacheMode

object HttpKit {

    const val REQUEST_TAG = "REQUEST_TAG"

    /**
     * Read once, when the object is first touched, so every request sends the same value.
     */
    val dev_id = AppSettings.getCacheAndroidId2()

    fun initialize(context: Context) {

        val handler = AppStorage.mainHandler

        val cacheDirectory = File(Shared.cacheDir)

        val sslSocketFactory: SSLSocketFactory
        val trustManagerVal: X509TrustManager
        try {
            val trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default CA store.
            trustManagerFactory.init(null as KeyStore?)
            val sslContext = SSLContext.getInstance("TLS")
            // OkHttp's sslSocketFactory overload needs the X509TrustManager as well as the
            // factory, so the first manager is kept in its own variable.
            trustManagerVal = trustManagerFactory.trustManagers[0] as X509TrustManager
            sslContext.init(null, arrayOf<TrustManager>(trustManagerVal), null)
            sslSocketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }

        val warpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(Interceptor {

                val request = it.request()

                // Offline requests are not stopped: the event records the URL, then proceed still
                // runs and OkHttp reports the real failure.
                if (!isNetworkConnected()) {
                    analytics.Analytics.logEvent("load_api_fail", mapOf("error" to request?.url.toString()))
                }
                return@Interceptor it.proceed(request)
            })
            .addInterceptor(RequestInterceptor())
            .addInterceptor(AppInterceptor(CommonApp.instance))
            .sslSocketFactory(sslSocketFactory, trustManagerVal)
            .build()

        val plugins = RxHttpPlugins.init(warpClient)
        plugins.setDebug(false, false, -1)
        // The cache directory comes from Shared.cacheDir. With CacheMode.ONLY_NETWORK as the
        // default mode, requests go to the network.
        plugins.setCache(cacheDirectory, Long.MAX_VALUE, CacheMode.ONLY_NETWORK, 0)
        // responses are passed on as they arrive
        plugins.setResultDecoder { it }
        // requests to our own API carry device and app headers
        plugins.setOnParamAssembly { p: Param<*>? ->
            if (p != null && p.simpleUrl?.contains(Api.Url.BASE_URL) == true) {
                // The match is a substring test, so any URL containing BASE_URL, including longer
                // paths, gets these headers.
                p.addHeader("devId", dev_id)
                p.addHeader("appVn", app_vn)
                p.addHeader("appVc", app_vc)
                p.addHeader("appName", app_name)
                p.addHeader("country", CommonApp.defaultLocale.country)
                p.addHeader("devName", deviceInfo)
                // The timestamp is taken when the parameters are assembled, in epoch milliseconds.
                p.addHeader("ts", System.currentTimeMillis().toString())
            }
        }
    }

    /**
     * 判断当前是否有网络
     */
    private fun isNetworkConnected(): Boolean {
        // Returns true while a network is still connecting. A null active network means none and
        // gives false.
        val connectivityManager = ViewTintUtils.getSystemService2(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }


    fun encrypt(plainText: String, associatedData: String = ""): String {
        //返回明文，不加密使用
        return plainText
    }

    val app_name by lazy {
        "com.wbydq.txtreader"
    }

    val app_vc by lazy {
        "210"
    }

    val app_vn by lazy {
        "2.1.0"
    }

    val channel by lazy {
        "store_gp"
    }

    /**
     * runCatching covers failures such as an empty SUPPORTED_ABIS array. On failure the stack
     * trace is printed and an empty string is sent as devName.
     */
    private val deviceInfo by lazy {
        //获得操作系统版本
        //获得手机品牌
        //获得手机型号
        (kotlin.runCatching {
            "release:${Build.VERSION.RELEASE}" + " sdkInt:${Build.VERSION.SDK_INT}" + " model:${Build.MODEL}" + " brand:${Build.BRAND}" + " supportedAbis:${Build.SUPPORTED_ABIS[0]}"
        }.onFailure {
            it.printStackTrace()
        }.getOrNull()) ?: ""
    }
}
