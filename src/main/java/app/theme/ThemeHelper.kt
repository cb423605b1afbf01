/*
 * Context extensions for themed colors. Accent delegates to ThemeColors, the two background
 * lookups repeat its pattern of a theme fallback overridden by an "app_themes" preference, and
 * primary text comes from resources chosen by a dark mode flag.
 */
package app.theme

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceDialogFragmentCompat
import com.nb13.ht.R
import com.nb13.ht.help.cache.BookCacheManager

fun Context.getAccentColor(): Int {
    return ThemeColors.getAccentColor(this)
}

fun Context.getBottomBackgroundColor(): Int {
    val attrs = theme.obtainStyledAttributes(intArrayOf(
        android.R.attr.colorBackground
    ))
    
    var defaultColor = 0
    
    try {
        defaultColor = attrs.getColor(0, 0)
    } catch (e: Exception) {
    } finally {
        attrs.recycle()
    }
    
    // The "bottomBackground" key is separate from the "backgroundColor" key in
    // getBackgroundDrawable, so the two can differ while sharing the colorBackground default.
    return getSharedPreferences("app_themes", Context.MODE_PRIVATE)
        .getInt("bottomBackground", defaultColor)
}

fun Context.getBackgroundDrawable(): GradientDrawable {
    val drawable = GradientDrawable().apply {
        // Corner radius is 3 dp converted to pixels by the BookCacheManager singleton.
        cornerRadius = BookCacheManager.getInstance().dpToPx(3.0f).toFloat()

        val attrs = theme.obtainStyledAttributes(intArrayOf(
            android.R.attr.colorBackground
        ))
        
        var defaultColor = 0
        
        try {
            defaultColor = attrs.getColor(0, 0)
        } catch (e: Exception) {
        } finally {
            attrs.recycle()
        }
        
        setColor(getSharedPreferences("app_themes", Context.MODE_PRIVATE)
            .getInt("backgroundColor", defaultColor))
    }
    
    return drawable
}

fun Context.getPrimaryTextColor(isDarkMode: Boolean): Int {
    return if (isDarkMode) {
        // Dark mode maps to the md_light resource, and light mode maps to md_dark.
        ContextCompat.getColor(this, R.color.md_light_primary_text)
    } else {
        ContextCompat.getColor(this, R.color.md_dark_primary_text)
    }
}

fun PreferenceDialogFragmentCompat.getAccentColor(): Int {
    // requireContext throws IllegalStateException when the fragment is not attached.
    return requireContext().getAccentColor()
}
