/*
 * Static helpers for Java callers: the app context, simplified-to-traditional text chosen by a
 * saved setting, a typed click listener and a Java Type. The transliterator is built on first
 * conversion, then reused.
 */
package app.util

import android.content.Context
import android.icu.text.Transliterator
import android.view.View
import app.prefs.AppSettings
import app.util2.AppUtils
import java.lang.reflect.Type
import kotlin.reflect.KClass

object AppContextHolder {

    private val toTraditional by lazy { Transliterator.getInstance("Hans-Hant") }

    @JvmStatic
    fun appContext(): Context = AppUtils.getContext()

    /** Simplified to traditional Chinese. */
    @JvmStatic
    fun chinaToTW(text: String): String = toTraditional.transliterate(text)

    /** Text in the user's chosen script: traditional when languageSetting is 1. */
    @JvmStatic
    fun convertText(text: String): String = if (AppSettings.languageSetting == 1) chinaToTW(text) else text

    @JvmStatic
    fun <T : View> setClickListener(view: T, action: (T) -> Unit) = view.setOnClickListener { action(view) }

    /**
     * javaObjectType boxes primitives, e.g. Int gives java.lang.Integer.
     */
    @JvmStatic
    fun createType(type: KClass<*>, nullable: Boolean): Type = type.javaObjectType
}
