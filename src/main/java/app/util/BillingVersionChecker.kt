/*
 * Chooses how in-app purchases are tracked once the pending flag is set. When the app's manifest
 * metadata reports a billing client major version of 2 or higher and the IapLoggingLib2 feature is
 * enabled, it starts BillingClientLogger with the application context; otherwise it starts
 * PurchaseTracker. Both methods go through CrashGuard: they return early when it reports a crash
 * and hand any unexpected throwable to it.
 */
package app.util

import app.util2.CrashGuard
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean

object BillingVersionChecker {

    @JvmField
    val pending = AtomicBoolean(false)

    @JvmStatic
    fun runBillingCheck() {
        if (CrashGuard.isCrashing(BillingVersionChecker::class.java)) {
            return
        }
        try {
            if (!pending.get()) {
                return
            }
            if (hasBillingClientV2()) {
                if (FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                    BillingClientLogger.startLogging(FacebookSdk.getApplicationContext())
                    return
                }
            }
            PurchaseTracker.startTracking()
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(BillingVersionChecker::class.java, t)
        }
    }

    fun hasBillingClientV2(): Boolean {
        if (CrashGuard.isCrashing(this)) {
            return false
        }
        try {
            val context = FacebookSdk.getApplicationContext()
            val path = context.packageManager
                .getApplicationInfo(context.packageName, 128)
                .metaData
                .getString("com.google.android.play.billingclient.version")
                ?: return false
            // A version string such as "3.0.1" gives major 3 and passes. A non-numeric first part
            // throws NumberFormatException, which the Exception branch turns into false.
            val major = path.split(".")[0].toInt()
            return major >= 2
        } catch (e: Exception) {
            return false
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
            return false
        }
    }
}
