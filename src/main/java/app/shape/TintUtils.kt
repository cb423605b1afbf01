/*
 * Builds colour state lists for check boxes and switches, and tinted drawable copies. The shared
 * states table orders three cases, disabled, enabled unchecked and enabled checked, and each
 * colour array lists its colours in that same order. Light or dark resource colours are chosen by
 * useDarker.
 */
package app.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.nb13.ht.R

object TintUtils {

    /**
     * ColorStateList takes the first matching row, so a disabled view always lands on row one; a
     * negative attribute means that state must be absent.
     */
    private val states = arrayOf(
        intArrayOf(-android.R.attr.state_enabled),
        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
    )

    /**
     * Two rows, disabled first: an enabled view gets normal, any other gets disabled.
     */
    @JvmStatic
    fun createDisabledStateList(normal: Int, disabled: Int) = ColorStateList(
        arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf(android.R.attr.state_enabled)),
        intArrayOf(disabled, normal)
    )

    /** A tinted copy; the source drawable is mutated, not shared. */
    @JvmStatic
    fun createTintedDrawable(drawable: Drawable?, color: Int): Drawable? = drawable?.let {
        // wrap lets setTint work on older platform drawables.
        DrawableCompat.wrap(it.mutate()).apply { DrawableCompat.setTint(this, color) }
    }

    @JvmStatic
    fun tintCheckBox(box: CheckBox, color: Int, useDarker: Boolean) {
        box.buttonTintList = ColorStateList(states, intArrayOf(
            ContextCompat.getColor(box.context, if (useDarker) R.color.ate_control_disabled_dark else R.color.ate_control_disabled_light),
            ContextCompat.getColor(box.context, if (useDarker) R.color.ate_control_normal_dark else R.color.ate_control_normal_light),
            color
        ))
    }

    /**
     * Thumbs take the colour as is; tracks at half alpha.
     */
    @JvmStatic
    fun modifySwitchDrawable(context: Context, from: Drawable, tint: Int, thumb: Boolean, compatSwitch: Boolean, useDarker: Boolean): Drawable? {
        // Worked values: a track gets alpha 128, or 77 for a compat switch; a thumb keeps each
        // colour's own alpha.
        val alpha = if (thumb) 255 else if (compatSwitch) 77 else 128
        fun a(c: Int) = Color.argb(if (thumb) Color.alpha(c) else alpha, Color.red(c), Color.green(c), Color.blue(c))
        val list = ColorStateList(states, intArrayOf(
            a(ContextCompat.getColor(context, when {
                thumb -> if (useDarker) R.color.ate_switch_thumb_disabled_dark else R.color.ate_switch_thumb_disabled_light
                else -> if (useDarker) R.color.ate_switch_track_disabled_dark else R.color.ate_switch_track_disabled_light
            })),
            a(ContextCompat.getColor(context, when {
                thumb -> if (useDarker) R.color.ate_switch_thumb_normal_dark else R.color.ate_switch_thumb_normal_light
                else -> if (useDarker) R.color.ate_switch_track_normal_dark else R.color.ate_switch_track_normal_light
            })),
            a(tint)
        ))
        return DrawableCompat.wrap(from.mutate()).apply { DrawableCompat.setTintList(this, list) }
    }
}
