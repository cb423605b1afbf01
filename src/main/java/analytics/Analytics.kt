package analytics

import android.util.Log

/**
 * Event log facade: each event goes to logcat and to [events], where tests can read it.
 */
object Analytics {

    private const val TAG = "Analytics"

    @JvmField
    val events: MutableList<Pair<String, Map<String, Any?>>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, params: Map<String, Any?>? = null) {
        val p = params.orEmpty()
        events.add(name to p)
        Log.i(TAG, "$name $p")
    }

    @JvmStatic
    fun track(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun onEvent(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun log(name: String, params: Map<String, Any?>?) = logEvent(name, params)

    @JvmStatic
    fun event(name: String, params: Map<String, Any?>?) = logEvent(name, params)
}
