/*
 * Holds per-event parameter mappings taken from the app settings' JSON and looks values up by
 * event name and parameter name. loadRestrictiveConfig fetches the settings for the current app
 * id, parses the raw string (its top-level keys are event names), and rebuilds configs and
 * processEventNames. getRestrictiveValue then scans a snapshot of configs. Both methods return
 * early while CrashGuard reports a crash state for this object, and both swallow exceptions.
 */
package app.eventfilter

import com.facebook.internal.p0
import com.facebook.internal.z_2
import com.facebook.s_2
import org.json.JSONObject
import app.util2.CrashGuard
import java.util.concurrent.CopyOnWriteArraySet

object RestrictiveParamConfig {
    var initialized = false
    /**
     * Gets an entry only for events whose settings object contains a "restrictive_param" object.
     */
    val configs = ArrayList<RestrictiveParamEntry>()
    /**
     * Takes an event's name when its object has a "process_event_name" key, whatever that key's
     * value is.
     */
    val processEventNames = CopyOnWriteArraySet<String>()

    fun getRestrictiveValue(
        eventName: String?,
        paramName: String?
    ): String? {
        if (CrashGuard.isCrashing(this)) return null
        try {
            // The loop walks a copy, so clearing or adding in loadRestrictiveConfig after the copy
            // is taken doesn't change it. The first entry matching both names wins.
            for (entry in ArrayList(configs)) {
                if (entry == null || eventName != entry.eventName) continue
                for (pn in entry.params.keys) {
                    if (paramName == pn) {
                        return entry.params[pn]
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
        return null
    }

    fun loadRestrictiveConfig() {
        if (CrashGuard.isCrashing(this)) return
        try {
            val appId = s_2.b()
            val appSettings = z_2.h(appId, false) ?: return
            val rawJson = appSettings.m
            // A missing or empty string returns before clearing, so the earlier data stays.
            if (rawJson == null || rawJson.isEmpty()) return
            val jsonObject = JSONObject(rawJson)
            // Clearing waits until the JSON has parsed. A top-level value that is not an object
            // makes getJSONObject throw, which ends the loop with only the entries gathered so
            // far.
            configs.clear()
            processEventNames.clear()
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val nestedObject = jsonObject.getJSONObject(key)
                if (nestedObject != null) {
                    val restrictiveParamObj = nestedObject.optJSONObject("restrictive_param")
                    val newEntry = RestrictiveParamEntry(key, HashMap<String, String>())
                    if (restrictiveParamObj != null) {
                        // params becomes the map that p0.i builds from the "restrictive_param"
                        // object.
                        newEntry.params = p0.i(restrictiveParamObj)
                        configs.add(newEntry)
                    }
                    if (nestedObject.has("process_event_name")) {
                        processEventNames.add(key)
                    }
                }
            }
        } catch (e: Exception) {
            // ignore
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
