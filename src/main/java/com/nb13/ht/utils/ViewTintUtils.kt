/*
 * Collects view helpers: tinting widgets with one accent colour, showing the keyboard, finding a
 * view's activity, placing popups, snapshotting a page view and toggling visibility. applyTint is
 * the core: it picks a tint by widget type, and the skipBackground flag then decides whether only
 * a ripple background is recoloured or the view falls through to a button-style background tint
 * that also sets text colours. Colour values come from ContextCompat and TintUtils, while the
 * system service lookup uses the application from AppUtils instead of a view's context.
 */
package com.nb13.ht.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import app.shape.TintUtils
import app.util2.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.nb13.ht.App
import com.nb13.ht.R
import com.nb13.ht.base.Shared
import com.nb13.ht.ui.adapter.vh.EmptyVh
import com.nb13.ht.ui.book.read.page.PageView
import kotlin.math.roundToInt

object ViewTintUtils {

    /**
     * The first matching type branch wins, so SeekBar must stay above ProgressBar and
     * FloatingActionButton above ImageView, each being a subclass of the later type. Views handled
     * by a branch keep skipBackground true and only get the ripple step; FloatingActionButton and
     * unmatched views, including plain Button and TextView, set it false and continue to the
     * background tint.
     */
    @JvmStatic
    fun applyTint(view: View, color: Int) {
        // True means the type branch already tinted the view, so after the ripple step the method
        // returns.
        var skipBackground = true
        when (view) {
            is RadioButton -> {
                // Disabled uses the disabled colour forced fully opaque by OR-ing in 0xFF000000,
                // enabled unchecked uses the normal control colour, and enabled checked uses the
                // accent.
                view.buttonTintList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)),
                    intArrayOf(ContextCompat.getColor(view.context, R.color.ate_control_disabled_light) or -0x1000000,
                        ContextCompat.getColor(view.context, R.color.ate_control_normal_light),
                        color))
            }
            is SeekBar -> {
                // Thumb and progress share one list, so both switch to the disabled colour
                // together.
                val list = TintUtils.createDisabledStateList(color, ContextCompat.getColor(view.context, R.color.ate_control_disabled_light))
                view.thumbTintList = list
                view.progressTintList = list
            }
            is ProgressBar -> {
                val c = ColorStateList.valueOf(color)
                view.progressTintList = c
                view.secondaryProgressTintList = c
                view.indeterminateTintList = c
            }
            is AppCompatEditText -> {
                // ColorStateList takes the first matching set, and the empty set last matches
                // everything left, so pressed or focused fields get the accent.
                view.supportBackgroundTintList = ColorStateList(
                    arrayOf(intArrayOf(-android.R.attr.state_enabled),
                        intArrayOf(android.R.attr.state_enabled, -android.R.attr.state_pressed, -android.R.attr.state_focused),
                        intArrayOf()),
                    intArrayOf(ContextCompat.getColor(view.context, R.color.ate_text_disabled_light),
                        ContextCompat.getColor(view.context, R.color.ate_control_normal_light),
                        color))
                // Modifies the cursor color
                try {
                    // Reads TextView's cursor resource and the Editor's cursor drawable array
                    // through reflection and fills both slots with tinted copies; any failure,
                    // such as a missing field, is swallowed and leaves the cursor unchanged.
                    val textViewClass: java.lang.Class<*> = TextView::class.java
                    val cursorDrawableRes = textViewClass.getDeclaredField("mCursorDrawableRes")
                    cursorDrawableRes.isAccessible = true
                    val drawableResId = cursorDrawableRes.getInt(view)
                    val editorField = textViewClass.getDeclaredField("mEditor")
                    editorField.isAccessible = true
                    val editor = editorField[view]
                    // A null editor throws here and is caught below like the other reflection
                    // failures.
                    val editorClass: java.lang.Class<*> = editor!!.javaClass
                    val cursorDrawableField = editorClass.getDeclaredField("mCursorDrawable")
                    cursorDrawableField.isAccessible = true
                    val cursorDrawables = arrayOfNulls<Drawable>(2)
                    cursorDrawables[0] = TintUtils.createTintedDrawable(ContextCompat.getDrawable(view.context, drawableResId), color)
                    cursorDrawables[1] = TintUtils.createTintedDrawable(ContextCompat.getDrawable(view.context, drawableResId), color)
                    cursorDrawableField[editor] = cursorDrawables
                } catch (e: Exception) {
                }
            }
            is CheckBox -> TintUtils.tintCheckBox(view, color, false)
            is FloatingActionButton -> skipBackground = false
            is ImageView -> view.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            is Switch -> {
                // Each drawable is replaced only when present; track and thumb calls differ only
                // in the fourth argument, and the SwitchCompat branch below passes true as the
                // fifth.
                if (view.trackDrawable != null) {
                    view.trackDrawable = TintUtils.modifySwitchDrawable(view.context, view.trackDrawable, color,
                        false, false, false)
                }
                if (view.thumbDrawable != null) {
                    view.thumbDrawable = TintUtils.modifySwitchDrawable(view.context, view.thumbDrawable, color,
                        true, false, false)
                }
            }
            is SwitchCompat -> {
                if (view.trackDrawable != null) {
                    view.trackDrawable = TintUtils.modifySwitchDrawable(view.context, view.trackDrawable, color,
                        false, true, false)
                }
                if (view.thumbDrawable != null) {
                    view.thumbDrawable = TintUtils.modifySwitchDrawable(view.context, view.thumbDrawable, color,
                        true, true, false)
                }
            }
            is SearchView -> {
                // Icon ids from the appcompat SearchView layout; an id not found in this view
                // gives null and the safe call skips it.
                val l = intArrayOf(
                    androidx.appcompat.R.id.search_button, androidx.appcompat.R.id.search_close_btn,
                    androidx.appcompat.R.id.search_go_btn,
                    androidx.appcompat.R.id.search_voice_btn, androidx.appcompat.R.id.search_mag_icon)
                l.forEach { id -> (view.findViewById<View>(id) as ImageView?)?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
            }
            else -> skipBackground = false
        }
        // Only views left with skipBackground true get here. Activated or checked states take the
        // accent at 40% of its alpha (alpha 255 becomes 102), and all other states use the default
        // light ripple colour.
        if (skipBackground && view.background is RippleDrawable) {
            // Theme ripple background
            val ripple = view.background as RippleDrawable
            val rippleColorDefault = ContextCompat
                .getColor(view.context, androidx.appcompat.R.color.ripple_material_light)
            val rippleColor = Color.argb(
                (Color.alpha(color) * 0.4f).roundToInt(),
                Color.red(color), Color.green(color), Color.blue(color)
            )
            ripple.setColor(ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_activated, -android.R.attr.state_checked),
                    intArrayOf(android.R.attr.state_activated),
                    intArrayOf(android.R.attr.state_checked)
                ),
                intArrayOf(rippleColorDefault, rippleColor, rippleColor)
            ))
        }
        if (skipBackground) return
        // Buttons and FABs are tinted even without a background; any other view is tinted only if
        // it has one, through the plain tint at the end.
        val btnLike = view is FloatingActionButton || view is Button
        if (btnLike || view.background != null)
            if (btnLike) {
                // Luminance at or above 0.5 counts as a light accent and selects the light ripple
                // and text resources; pure white has luminance 1.0.
                val lightAccentColor = ColorUtils.calculateLuminance(color) >= 0.5
                val controlDisabled = ContextCompat.getColor(view.context, R.color.ate_button_disabled_light)
                // Brighter and darker shades of the accent: an HSV value of 0.5 becomes 0.55 and
                // 0.45.
                val ate_control_activated = shiftColor(color, 1.1f)
                val ate_control_pressed = shiftColor(color, 0.9f)
                val rippleColor = ContextCompat.getColor(view.context,
                    if (lightAccentColor) androidx.appcompat.R.color.ripple_material_light else androidx.appcompat.R.color.ripple_material_dark
                )
                val primaryTextColor = ContextCompat.getColor(view.context,
                    if (lightAccentColor) R.color.ate_primary_text_light else R.color.ate_primary_text_dark
                )
                val bgColor: ColorStateList
                // CheckBox, RadioButton and both switch types are Buttons too, but they returned
                // earlier through skipBackground, so only other Buttons take this branch.
                if (view is Button) {
                    bgColor = TintUtils.createDisabledStateList(color, controlDisabled)

                    // Modifies button ripple color
                    if (view.background is RippleDrawable) {
                        (view.background as RippleDrawable).setColor(ColorStateList.valueOf(rippleColor))
                    }
                    // Modifies button text color
                    val btnDisabledTextColor =
                        ContextCompat.getColor(view.context, R.color.ate_button_text_disabled_light)
                    // Text uses the contrasting primary colour when enabled and the disabled
                    // button text colour otherwise.
                    val textList = TintUtils.createDisabledStateList(primaryTextColor, btnDisabledTextColor)
                    (view as Button).setTextColor(textList)
                } else if (view is FloatingActionButton) {
                    // A FAB uses the brighter shade while pressed, gets its ripple and tint set
                    // directly, has its icon tinted with the contrasting text colour, and returns
                    // before the shared background step.
                    bgColor = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_pressed)
                        ), intArrayOf(color, ate_control_activated)
                    )
                    val fab = view as FloatingActionButton
                    fab.setRippleColor(rippleColor)
                    fab.backgroundTintList = bgColor
                    if (fab.drawable != null) {
                        fab.setImageDrawable(TintUtils.createTintedDrawable(fab.drawable, primaryTextColor))
                    }
                    return
                } else {
                    bgColor = ColorStateList(
                        arrayOf(
                            intArrayOf(-android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
                            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_activated),
                            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_checked)
                        ),
                        intArrayOf(controlDisabled, color, ate_control_activated, ate_control_pressed, ate_control_pressed)
                    )
                }
                // mutate keeps the tint from reaching other views that share this drawable's
                // state, and wrap lets a tint list be applied.
                val bg = view.background
                if (bg != null) {
                    val drawable = DrawableCompat.wrap(bg.mutate())
                    DrawableCompat.setTintList(drawable, bgColor)
                    view.background = drawable
                }
                if (view is TextView && view !is Button) {
                    val controlTextColor = ContextCompat.getColor(view.context,
                        if (lightAccentColor) R.color.ate_text_disabled_light else R.color.ate_text_disabled_dark
                    )
                    view.setTextColor(TintUtils.createDisabledStateList(primaryTextColor, controlTextColor))
                }
            } else {
                // Views that are not buttons get a single-colour tint of their existing
                // background.
                view.background = TintUtils.createTintedDrawable(view.background, color)
            }
    }

    /**
     * Focus is requested first so the input method has a focused view to attach to; SHOW_FORCED
     * keeps the keyboard open until it is hidden explicitly.
     */
    @JvmStatic
    fun showKeyboard(text: EditText) {
        text.requestFocus()
        (getSystemService2(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Unwraps appcompat and platform ContextThemeWrapper layers until an AppCompatActivity is
     * found; any other context type ends the walk with null. A non-AppCompat Activity is itself a
     * platform ContextThemeWrapper, so it is passed over and its base context is checked next.
     */
    @JvmStatic
    fun findActivity(view: View): AppCompatActivity? {
        var context = view.context
        while (context !is AppCompatActivity) {
            when (context) {
                is ContextThemeWrapper -> {
                    context = context.baseContext
                    // continue goes back to the loop test; without it the return below would end
                    // the walk after one unwrap.
                    continue
                }
                is android.view.ContextThemeWrapper -> {
                    context = context.baseContext
                    continue
                }
            }
            return null
        }

        return context as AppCompatActivity
    }

    @JvmStatic
    fun createEmptyHolder(view: View): EmptyVh {
        // With a null parent, the root layout attributes of the inflated layout are not applied
        // until the holder is attached.
        val emptyLayout = LayoutInflater.from(view.context).inflate(R.layout.item_rv_empty, null)
        return EmptyVh(emptyLayout)
    }

    /**
     * Returns an x,y pair that puts the popup above the anchor when the space below it is smaller
     * than the popup height, and just below it otherwise. Example: screen 1080x1920, anchor at
     * (100,1700) with height 100, popup 300x400; 1920-1700-100=120 is less than 400, giving
     * (1080-100-150, 1700-400) = (830, 1300).
     */
    @JvmStatic
    fun computePopupPosition(view: View, contentView: View): IntArray {
        val result = IntArray(2)
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewHeight = view.height
        // screen height
        val screenHeight = Shared.appStorage.height
        // screen width
        val screenWidth = Shared.appStorage.width
        // Zero specs mean UNSPECIFIED, so the measured size is the size the content wants.
        contentView.measure(0, 0)
        // popup height
        val popupHeight = contentView.measuredHeight
        // popup width
        val popupWidth = contentView.measuredWidth
        if (screenHeight - location[1] - viewHeight < popupHeight) {
            // show on top
            result[0] = screenWidth - location[0] - popupWidth / 2
            result[1] = location[1] - popupHeight
        } else {
            // show on bottom
            result[0] = screenWidth - location[0] - popupWidth / 2
            result[1] = location[1] + viewHeight
        }
        return result
    }

    /**
     * Draws the current page content into a new bitmap, or returns null if the view has no size.
     */
    @JvmStatic
    fun PageView.captureBitmap() : Bitmap? {
        if (width > 0 && height > 0) {
            var bitmap : Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Shifting by the negative scroll offset draws the area currently scrolled into view
            // at the bitmap origin.
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            this.draw(canvas)
            // Detaches the bitmap from the canvas before it is returned; prepareToDraw signals
            // that it will be drawn soon.
            canvas.setBitmap(null)
            bitmap.prepareToDraw()
            return bitmap
        }
        return null
    }

    /** Scales the colour's HSV value by [by], keeping its alpha. */
    private fun shiftColor(color: Int, by: Float): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the HSV value is scaled, for example 0.8 becomes 0.88 at 1.1. HSVToColor returns an
        // opaque colour, so its RGB bits are kept and the original alpha is OR-ed back.
        hsv[2] *= by
        return (color and -0x1000000) or (Color.HSVToColor(hsv) and 0x00ffffff)
    }

    /**
     * Static wrappers so Java callers can reach the View extensions defined below.
     */
    @JvmStatic
    fun setGone(view: View) = view.setGone()

    @JvmStatic
    fun setInvisible(view: View) = view.setInvisible()

    @JvmStatic
    fun setVisible(view: View) = view.setVisible()

    /**
     * Looks up a system service from the application context.
     */
    @JvmStatic
    fun getSystemService2(name: String): Any? {
        // Uses the application instance, so the lookup does not depend on a view's context.
        return AppUtils.getApp<App>().getSystemService(name)
    }
}

/**
 * Each of these setters writes visibility only when it differs from the current value.
 */
fun View.setGone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Hiding uses INVISIBLE and keeps the layout space. A GONE view stays GONE when visible is false
 * and becomes VISIBLE when it is true.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    if (visible && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visible && visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}
