/*
 * Base lifecycle service that adds a weak reference to itself to ActivityTracker.pending on create
 * and removes that entry on destroy, so BaseActivity's restore path can stop every live service.
 * Both updates lock ActivityTracker. Binding is not supported, and removing the app task stops the
 * service.
 */
package com.nb13.ht.base

import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import com.nb13.ht.help.ActivityTracker
import com.nb13.ht.utils.BarcodeWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.lang.ref.WeakReference

abstract class BaseService() : LifecycleService(), CoroutineScope by MainScope() {

    val tag: String = this.javaClass.simpleName


    final override fun onBind(intent: Intent): IBinder? {
        /*此处为父类调用方法代码*/
        super.onBind(intent)
        // Returning null means bindService clients never receive a binder.
        return null
    }

    override fun onCreate() {
        super.onCreate()
        synchronized(ActivityTracker) {
            ActivityTracker.pending.add(WeakReference(this))
            BarcodeWriter.logCallerTrace("onServiceCreate:" + this.javaClass.simpleName)
        }
    }
    override fun onDestroy() {
        cancel()
        super.onDestroy()
        synchronized(ActivityTracker) {
            val iterator = ActivityTracker.pending.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val reference = iterator.next()
                if (reference.get() != null && reference.get() === this) {
                    // Removing through the list and breaking right away avoids continuing an
                    // iterator after a structural change, which would throw
                    // ConcurrentModificationException. Only the first matching entry is removed.
                    ActivityTracker.pending.remove(reference)
                    if (ActivityTracker.pending.size == 0) {
                        ActivityTracker.activities.size
                    }
                    break
                }
            }
            BarcodeWriter.logCallerTrace("onServiceDestroy:" + this.javaClass.simpleName)
        }
    }
    final override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        stopSelf()
    }
}
