package app.util2

import android.util.Log
import java.util.Collections
import java.util.WeakHashMap

/**
 * Once code guarded by an object has thrown, the object counts as crashing and its guarded code
 * is skipped from then on.
 */
object CrashGuard {

    private val crashing: MutableSet<Any> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @JvmStatic
    fun isCrashing(o: Any): Boolean = o in crashing

    @JvmStatic
    fun handleThrowable(o: Any, t: Throwable) {
        crashing.add(o)
        Log.e("CrashGuard", o.toString(), t)
    }
}
