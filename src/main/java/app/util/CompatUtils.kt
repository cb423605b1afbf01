@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import app.ads.NamedValue
import app.util2.AppUtils
import app.functions.TwoArgFunction
import app.logging.RxHttpConfig
import app.prefs.AppSettings
import app.util2.CrashGuard
import com.google.gson.JsonObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.file.Path
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.e1_2
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.internal.w_2
import kotlinx.coroutines.internal.x_2
import kotlinx.coroutines.l1_2
import kotlinx.coroutines.m0_2
import kotlinx.coroutines.m1_2
import kotlinx.coroutines.q_2
import kotlinx.coroutines.suspendCancellableCoroutine
import app.lazy.Unit as LazyUnit

object CompatUtils {

    const val NOT_SET: Int = 0

    @JvmField
    val sentinelZero: LazyUnit = LazyUnit(NOT_SET)

    @JvmField
    val sentinelOne: LazyUnit = LazyUnit(1)
    
    @JvmStatic
    fun applyActivityBrightness(activity: Activity) {
        val brightness: Int
        // Night mode uses a fixed value of 20 instead of the system brightness.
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
        // The float multiply avoids integer division truncating to 0. For example, 20 / 255 gives
        // about 0.078, and 64 / 128 gives 0.5.
        val factor = (brightnessValue * 1.0f) / maxBrightness
        
        val window = activity.window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = factor
        
        // Writing the attributes back is what makes the window apply the new brightness.
        window.attributes = layoutParams
    }

    @JvmStatic
    fun getMaxBrightness(context: Context): Int {
        val useExtendedRange = AppSettings.getBrightnessValueOver255()
        if (useExtendedRange) {
            // read the device's own maximum, falling back to 255 when it cannot be resolved
            val resources = context.resources
            val resId = runCatching {
                resources.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android")
            }.getOrDefault(255)
            return context.resources.getInteger(resId)
        }
        
        // The listed brands at API 33 or higher use a scale of 128 instead of 255.
        val manufacturer = Build.BRAND
        if ((kotlin.text.w_2.R(manufacturer, "redmi") || kotlin.text.w_2.R(manufacturer, "xiaomi") || kotlin.text.w_2.R(manufacturer, "POCO")) && Build.VERSION.SDK_INT >= 33) {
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
        
        // Falls back to 200 when the setting is absent.
        return Settings.System.getInt(
            context.contentResolver,
            "screen_brightness",
            200
        )
    }

    @JvmStatic
    fun filterIgnoredValues(values: List<*>?): List<*>? {
        if (values == null) return null
        val ignoreSet = RxHttpConfig.instance.interceptors
        if (ignoreSet.isEmpty()) return values
        
        val result = mutableListOf<Any?>()
        for (value in values) {
            // Maps and JSON objects are filtered only to decide whether the element stays. A kept
            // element is added as it was passed in.
            if (value is NamedValue) {
                if (ignoreSet.contains(value.key)) continue
            } else if (value is Map<*, *>) {
                val filteredMap = filterIgnoredMap(value)
                if (filteredMap == null || filteredMap.isEmpty()) continue
            } else if (value is JsonObject) {
                var filteredObj: JsonObject = value
                val ignoreKeys = RxHttpConfig.instance.interceptors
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
        val ignoreSet = RxHttpConfig.instance.interceptors
        // The same map is returned, only cast.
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
        if (CrashGuard.isDisabled(CompatUtils::class.java)) return null
        return try {
            Class.forName(className)
        } catch (ignore: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleError(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getDeclaredMethodSafe(clazz: Class<*>, methodName: String?, vararg types: Class<*>?): Method? {
        if (CrashGuard.isDisabled(CompatUtils::class.java)) return null
        return try {
            clazz.getDeclaredMethod(methodName, *types)
        } catch (ignore: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleError(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun getMethodSafe(clazz: Class<*>, methodName: String?, vararg types: Class<*>?): Method? {
        if (CrashGuard.isDisabled(CompatUtils::class.java)) return null
        return try {
            clazz.getMethod(methodName, *types)
        } catch (ignore: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashGuard.handleError(CompatUtils::class.java, t)
            null
        }
    }

    @JvmStatic
    fun invokeMethodSafe(clazz: Class<*>, method: Method, receiver: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isDisabled(CompatUtils::class.java)) return null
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
            CrashGuard.handleError(CompatUtils::class.java, t)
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
        return context[AppUtils.interceptorKey] as? Delay ?: DefaultDelay
    }

    @JvmStatic
    fun invokeOnCompletion(
        job: e1_2,
        invokeImmediately: Boolean = false,
        handler: h1_2,
        onCancelling: Boolean = true
    ): m0_2 {
        return (job as l1_2).G(invokeImmediately, onCancelling, handler)
    }

    @JvmStatic
    fun getFileExtension(file: Path?): String? {
        if (file == null) return null
        val fileName = file.fileName.toString()
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex < 0) "" else fileName.substring(dotIndex + 1)
    }

    @JvmStatic
    fun runUndispatched(
        context: w_2,
        job: w_2,
        block: TwoArgFunction
    ): Any? {
        // A throw from the block is wrapped in q_2 so it goes through the same completion path as
        // a normal result.
        val result = try {
            block.invoke(job, context)
        } catch (e: Throwable) {
            q_2(e, false)
        }
        
        // The block suspended, so nothing is completed here.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        
        // the coroutine stays suspended while it still waits for its children
        val modifiedResult = context.J(result)
        if (modifiedResult === m1_2.b) {
            return COROUTINE_SUSPENDED
        }
        if (modifiedResult is q_2) {
            throw modifiedResult.a
        }
        return m1_2.a(modifiedResult)
    }

    @JvmStatic
    fun isRemoved(value: Any?): Boolean {
        return value === kotlinx.coroutines.internal.d_2.a
    }

    @JvmStatic
    fun toSegment(value: Any?): x_2 {
        // Throws IllegalStateException when the value is the removed marker.
        if (isRemoved(value)) {
            throw IllegalStateException("Does not contain segment")
        }
        return value as x_2
    }

    @JvmStatic
    fun toResult(value: Any?): Result<Any?> {
        // q_2 becomes a failure carrying its throwable. Any other value becomes a success.
        return if (value is q_2) {
            Result.failure(value.a)
        } else {
            Result.success(value)
        }
    }
}
