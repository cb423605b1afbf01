package analytics

import android.util.Log

/**
 * Event log facade: each event goes to logcat under the tag "Analytics".
 */
object Analytics {

    private const val TAG = "Analytics"

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        Log.i(TAG, "$name ${params.orEmpty()}")
    }

    @JvmStatic
    fun track(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun onEvent(name: String, params: Map<String, Any?>?) = logEvent(name, params)
}
