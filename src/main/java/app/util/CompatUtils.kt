/*
 * Collects static helpers that share no state. Window brightness comes from app settings or the
 * system value. Lists and maps are checked against RxHttpPlugins.excludeCacheKeys. File names are
 * split on the last dot, reflection lookups and calls return null instead of throwing, and there
 * is coroutine plumbing built on internal kotlinx.coroutines APIs, which the file-level
 * suppressions and opt-in make reachable. Brightness flows from applyActivityBrightness, through
 * either a fixed night level or getSystemBrightness, into setBrightness, which divides by
 * getMaxBrightness.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.ads.NamedValue
import rxhttp.RxHttpPlugins
import app.prefs.AppSettings
import app.functions.TwoArgFunction
import app.util2.CrashGuard
import com.google.gson.JsonObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.file.Path
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.suspendCancellableCoroutine
import com.nb13.ht.help.ScopedTask
import kotlinx.coroutines.CoroutineScope

object CompatUtils {

    @JvmStatic
    fun applyActivityBrightness(activity: Activity) {
        val brightness: Int
        if (AppSettings.getNight2()) {
            brightness = 20
            val name = activity.localClassName
            setBrightness(brightness, activity, name)
            return
        }
        val systemBrightness = getSystemBrightness(activity)
        val name2 = activity.localClassName
        setBrightness(systemBrightness, activity, name2)
    }

    @JvmStatic
    fun setBrightness(brightnessValue: Int, activity: Activity, activityName: String) {
        val maxBrightness = getMaxBrightness(activity)
        val factor = (brightnessValue * 1.0f) / maxBrightness
        
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = factor
        
        window.attributes = layoutParams
    }

    @JvmStatic
    fun getMaxBrightness(context: Context): Int {
        val useExtendedRange = AppSettings.brightnessValueOver255
        if (useExtendedRange) {
            // read the device's own maximum, falling back to 255 when it cannot be resolved
            val resources = context.resources
            val resId = runCatching {
                resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            }.getOrDefault(255)
            // getIdentifier returns 0 when no such resource exists, so a 0 id falls back to 255.
            return if (resId == 0) 255 else context.resources.getInteger(resId)
        }
        
        val manufacturer = Build.BRAND
        if ((manufacturer.equals("redmi", ignoreCase = true) || manufacturer.equals("xiaomi", ignoreCase = true) || manufacturer.equals("POCO", ignoreCase = true)) && Build.VERSION.SDK_INT >= 33) {
            return 128
        }
        return 255
    }

    @JvmStatic
    fun getSystemBrightness(context: Context): Int {
        try {
            val resources = context.resources
            val maxId = resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            val defaultMax = resources.getInteger(maxId)
            
            val minId = resources.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android")
            val defaultMin = resources.getInteger(minId)
        } catch (e: Resources.NotFoundException) {
            e.localizedMessage
        }
        
        return Settings.System.getInt(
            context.contentResolver,
            "screen_brightness",
            200
        )
    }

    @JvmStatic
    fun filterIgnoredValues(values: List<*>?): List<*>? {
        if (values == null) return null
        val ignoreSet = RxHttpPlugins.excludeCacheKeys
        if (ignoreSet.isEmpty()) return values
        
        val result = mutableListOf<Any?>()
        for (value in values) {
            if (value is NamedValue) {
                if (ignoreSet.contains(value.key)) continue
            } else if (value is Map<*, *>) {
                val filteredMap = filterIgnoredMap(value)
                if (filteredMap == null || filteredMap.isEmpty()) continue
            } else if (value is JsonObject) {
                // The JsonObject check copies each non-excluded element into a new object, so the
                // input object is not modified.
                var filteredObj: JsonObject = value
                val ignoreKeys = RxHttpPlugins.excludeCacheKeys
                if (!ignoreKeys.isEmpty()) {
                    val copy = JsonObject()
                    for ((key, element) in value.entrySet()) {
                        if (ignoreKeys.contains(key)) continue
                        copy.add(key, element)
                    }
                    filteredObj = copy
                }
                if (filteredObj.size() == 0) continue
            }
            result.add(value)
        }
        return result
    }

    @JvmStatic
    fun filterIgnoredMap(map: Map<*, *>?): Map<String?, Any?>? {
        if (map == null) return null
        val ignoreSet = RxHttpPlugins.excludeCacheKeys
        if (ignoreSet.isEmpty()) return map as Map<String?, Any?>
        
        val result = LinkedHashMap<String?, Any?>()
        for ((key, value) in map) {
            val keyStr = key!!.toString()
            if (!ignoreSet.contains(keyStr)) {
                result[keyStr] = value
            }
        }
        return result
    }

    @JvmStatic
    fun getFileNameWithoutExtension(file: Path?): String? {
        if (file == null) return null
        val fileName = file.fileName.toString()
        val dotIndex = fileName.lastIndexOf('.')
        if (dotIndex >= 0) {
            return fileName.substring(0, dotIndex)
        }
        return fileName
    }

    @JvmStatic
    fun findClass(className: String?): Class<*>? {
        if (CrashGuard.isCrashing(CompatUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (ignore: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(clazz: Class<*>, methodName: String?, vararg types: Class<*>?): Method? {
        if (CrashGuard.isCrashing(CompatUtils::class.java)) return null
        return try {
            clazz.getDeclaredMethod(methodName, *types)
        } catch (ignore: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(clazz: Class<*>, methodName: String?, vararg types: Class<*>?): Method? {
        if (CrashGuard.isCrashing(CompatUtils::class.java)) return null
        return try {
            clazz.getMethod(methodName, *types)
        } catch (ignore: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafe(clazz: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isCrashing(CompatUtils::class.java)) return null
        return try {
            val target = if (receiver != null) clazz.cast(receiver) else receiver
            try {
                method.invoke(target, *args)
            } catch (ignore: IllegalAccessException) {
                null
            } catch (ignore: InvocationTargetException) {
                null
            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    suspend fun delay(timeMillis: Long) {
        if (timeMillis <= 0L) return
        suspendCancellableCoroutine<Unit> { continuation ->
            // Long.MAX_VALUE means wait forever, so nothing is scheduled
            if (timeMillis < Long.MAX_VALUE) {
                getDispatcher(continuation.context).scheduleResumeAfterDelay(timeMillis, continuation)
            }
        }
    }

    @JvmStatic
    fun getDispatcher(context: CoroutineContext): Delay {
        return context[ContinuationInterceptor] as? Delay ?: DefaultDelay
    }

    @JvmStatic
    fun simpleTask(block: suspend CoroutineScope.() -> Unit) = ScopedTask.async(block = block)

    @JvmStatic
    fun invokeOnCompletion(
        job: Job,
        invokeImmediately: Boolean = false,
        handler: CompletionHandler,
        onCancelling: Boolean = true
    ): DisposableHandle {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
    }

    @JvmStatic
    fun getFileExtension(file: Path?): String? {
        if (file == null) return null
        val fileName = file.fileName.toString()
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex < 0) "" else fileName.substring(dotIndex + 1)
    }

    @Suppress("EXPOSED_PARAMETER_TYPE")
    @JvmStatic
    fun runUndispatched(
        context: ScopeCoroutine<Any?>,
        job: ScopeCoroutine<Any?>,
        block: TwoArgFunction
    ): Any? {
        // A throw from the block is wrapped in CompletedExceptionally so it goes through the same
        // completion path as a normal result.
        val result = try {
            block.invoke(job, context)
        } catch (e: Throwable) {
            CompletedExceptionally(e, false)
        }
        
        // Returning here leaves the coroutine uncompleted while the block is still suspended.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        
        // the coroutine stays suspended while it still waits for its children
        val modifiedResult = context.makeCompletingOnce(result)
        if (modifiedResult === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (modifiedResult is CompletedExceptionally) {
            // A failed completion is reported to the caller by throwing its cause rather than by
            // returning the state.
            throw modifiedResult.cause
        }
        return modifiedResult.unboxState()
    }

    @JvmStatic
    fun toResult(value: Any?): Result<Any?> {
        // CompletedExceptionally becomes a failure carrying its throwable, anything else a success.
        return if (value is CompletedExceptionally) {
            Result.failure(value.cause)
        } else {
            Result.success(value)
        }
    }
}
