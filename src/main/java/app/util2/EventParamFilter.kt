/*
 * Trims analytics event Bundles down to an allow-list of parameter names. loadAllowedParams has to
 * run before filterParams can do anything. It reads a string array from a lookup keyed by s_2.b().
 * If that array is missing, empty or unreadable, it falls back to the built-in names in
 * lazyAllowedParams and stores the result in allowedParams. filterParams then removes keys outside
 * that set and tags the bundle, but only while enabled is true. Each entry point checks CrashGuard
 * first and reports throwables to it instead of letting them propagate.
 */
package app.util2

import android.os.Bundle
import com.facebook.s_2
import com.facebook.internal.z_2
import app.util2.CrashGuard

/**
 * Strips event parameters that are not in the allowed set.
 */
object EventParamFilter {

    var enabled = false;
    var allowedParams: HashSet<String>? = null;
    /**
     * Kotlin's lazy computes this once on first access, so a null produced while CrashGuard
     * reports crashing stays cached for later reads.
     */
    val lazyAllowedParams: Lazy<HashSet<String>?> = lazy {
        if (CrashGuard.isCrashing(this)) {
            return@lazy null;
        }
        try {
            val allowed = HashSet<String>();
            allowed.addAll(listOf(
                    "pr", "currency", "content_ids", "calc", "value",
                    "rdda", "m_p", "b_m_c", "inter_g", "ad_t",
                    "totalprice","quantity","unitprice"

            ));
            allowed;
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e);
            null;
        }
    }

    // Removes every parameter not in the allowed set and marks the bundle with "pm".
    @JvmStatic
    fun filterParams(params: Bundle?) {
        if (CrashGuard.isCrashing(EventParamFilter::class.java)) {
            return;
        }

        try {
            // allowedParams stays null until loadAllowedParams assigns it, so no bundle is changed
            // before then.
            if (!enabled || params == null || params.isEmpty || allowedParams == null) {
                return;
            }

            // Keys are collected first and removed in a second loop, so the key set is never
            // modified while it is being iterated.
            val erase = ArrayList<String>()
            for (key in params.keySet()) {
                // 허용된 목록에 있지 않은 파라미터에 대해서는 모두 지움.
                if (!allowedParams!!.contains(key)) {
                    erase.add(key);
                }
            }

            for (eraseKey in erase) {
                params.remove(eraseKey);
            }
            var version = "1"
            // The tag is added after filtering, so it survives even though "pm" is in neither
            // list; a bundle holding value and foo ends up holding value and pm="1".
            params.putString("pm", version);

        } catch (e: Throwable) {
            CrashGuard.handleThrowable(EventParamFilter::class.java, e);
        }
    }

    // Loads the allowed parameter names from the app settings, falling back to the defaults.
    fun loadAllowedParams() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }

        try {
            val appID = s_2.b();
            // A null lookup result returns early and leaves the previous allowedParams in place.
            val setting = z_2.h(appID, false) ?: return;

            val arrayAllows = setting.n;
            var fromServer: HashSet<String>? = null;

            if (!CrashGuard.isCrashing(this) && arrayAllows != null) {
                try {
                    // An empty array is treated the same as a missing one and leads to the
                    // defaults.
                    if (arrayAllows.length() == 0) {
                        fromServer = null;
                    } else {
                        fromServer = HashSet<String>();

                        for (i in 0 until arrayAllows.length()) {
                            val s = arrayAllows.getString(i);
                            fromServer.add(s);
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(this, e);
                    // A failure while reading any element discards the partly filled set and falls
                    // back to the defaults.
                    fromServer = null;
                }
            } else {
                fromServer = null;
            }

            if (fromServer == null) {
                if (!CrashGuard.isCrashing(this)) {
                    try {
                        fromServer = lazyAllowedParams.value;
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(this, e);
                    }
                }
            }

            // This can still be null if the defaults could not be built, and then filterParams
            // does nothing.
            allowedParams = fromServer;
        } catch (e: Throwable) {

            CrashGuard.handleThrowable(this, e);
        }
    }
}
