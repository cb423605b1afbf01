/*
 * Resolves accent and secondary text colors: each method reads one theme attribute as a fallback,
 * recycles the TypedArray, then returns the color stored in the private "app_themes" preferences
 * if present, else that fallback.
 */
package app.theme

import android.content.Context
import android.graphics.Color

object ThemeColors {

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val attrs = context.theme.obtainStyledAttributes(intArrayOf(
            androidx.appcompat.R.attr.colorAccent
        ))
        
        // Used when the theme lacks colorAccent, since getColor then returns this default
        // unchanged.
        var defaultAccent = Color.parseColor("#FF5C5C")
        
        try {
            defaultAccent = attrs.getColor(0, defaultAccent)
        } catch (e: Exception) {
        } finally {
            attrs.recycle()
        }
        
        val prefs = context.getSharedPreferences("app_themes", Context.MODE_PRIVATE)
        return prefs.getInt("accent_color", defaultAccent)
    }

    @JvmStatic
    fun getSecondaryTextColor(context: Context): Int {
        val attrs = context.theme.obtainStyledAttributes(intArrayOf(
            android.R.attr.textColorSecondary
        ))
        
        // With 0 as default, a missing attribute yields 0, which is fully transparent.
        var defaultColor = 0
        
        try {
            defaultColor = attrs.getColor(0, 0)
        } catch (e: Exception) {
        } finally {
            attrs.recycle()
        }
        
        val prefs = context.getSharedPreferences("app_themes", Context.MODE_PRIVATE)
        return prefs.getInt("text_color_secondary", defaultColor)
    }
}
