/*
 * Records every activity the app creates through lifecycle callbacks, holding weak references so
 * the list never keeps an activity alive. A counter of started activities tells when the app goes
 * to the background. On the first start after that, it flags the chapter reader if the newest
 * tracked activity is ReadActivity, and opens SplashActivity when AdManager allows an
 * interstitial. Creation and destruction are also logged through BarcodeWriter.logCallerTrace.
 */
package com.nb13.ht.help

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Intent
import android.os.Bundle
import ads.AdManager
import com.nb13.ht.modle.ChapterReader
import com.zalratec.ui.book.ReadActivity
import com.nb13.ht.ui.tool.SplashActivity
import com.nb13.ht.utils.BarcodeWriter
import java.lang.ref.WeakReference

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val TAG: String = ActivityTracker::class.java.simpleName

    /**
     * Kept in creation order, so the last entry is the newest activity.
     */
    val activities: MutableList<WeakReference<Activity>> = mutableListOf()

    val pending: ArrayList<WeakReference<Service>> = ArrayList<WeakReference<Service>>()

    private var isBackground = false

    /**
     * Goes up on each start and down on each stop, so zero means no activity is visible.
     */
    private var startedCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        activities.add(WeakReference(activity))
        isBackground = false

        BarcodeWriter.logCallerTrace("onActivityCreated:${activity.javaClass.simpleName}")
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1 && isBackground) {
            // Reads the newest created activity, which need not be the one being started.
            val current = activities.last().get()
            if (current?.javaClass == ReadActivity::class.java) {
                ChapterReader.isLoading = true
                ChapterReader.isAutoTurning = true
            }
            if (AdManager.canShowInterstitial()) {
                val intent = Intent(activity, SplashActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val iterator: MutableIterator<WeakReference<Activity>> = activities.iterator()
        while (iterator.hasNext()) {
            val weakReference = iterator.next()
            // Entries whose activity was already collected are skipped, not removed.
            if (weakReference.get() == null) {
                continue
            }
            if (weakReference.get() == activity) {
                activities.remove(weakReference)
                if (pending.isEmpty()) {
                    activities.size
                }
                // Stops right after the removal, because the list was changed directly rather than
                // through the iterator, and advancing further would make the iterator fail.
                break
            }
        }

        BarcodeWriter.logCallerTrace("onActivityDestroyed:${activity.javaClass.simpleName}")
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            isBackground = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
