/*
 * Handles clicks on the listening menu's controls. menuType picks the action: 0 toggles the menu
 * state between 0 and 1, 1 opens a four-row pronunciation popup, 2 a four-row sleep timer popup,
 * and any other value a speech speed slider popup. Each popup hides the menu with a slide-out
 * animation and hands the rest to other listeners. OptionClickListener writes a chosen row back
 * into the menu, DismissClickListener closes the window, SpeedSliderListener gets slider
 * touch-stop events, and PopupDismissListener brings the menu back when the popup goes away.
 */
package com.nb13.ht.ui.book.read

import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.litao.slider.NiftySlider
import com.nb13.ht.R
import com.nb13.ht.databinding.PopListenListBinding
import app.prefs.AppSettings

/**
 * menuType is fixed per instance, so every click on a given listener runs the same branch.
 */
class AudioMenuClickListener(
    private val menu: AudioMenu,
    private val menuType: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (menuType) {
            0 -> {
                // Toggle menu
                val state = menu.state
                // Any state other than 0 is sent to 0, so 0 becomes 1 and 1 (or any other value)
                // becomes 0.
                if (state == 0) {
                    menu.updateMenuState(1)
                } else {
                    menu.updateMenuState(0)
                }
            }

            1 -> {
                // Show pronunciation selection
                val popDoubleListBinding = PopListenListBinding.inflate(LayoutInflater.from(menu.getContext()))
                
                // The popup spans the full width and wraps its content height; the trailing true
                // makes it focusable, though focus is switched off before showing and back on
                // afterwards.
                val pop = PopupWindow(
                    popDoubleListBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                
                val popDoubleTexts = popDoubleListBinding.title
                popDoubleTexts.setText(R.string.pronunciation)
                
                val text1 = menu.getContext().getString(R.string.pronunciation_1)
                val popDoubleText1 = popDoubleListBinding.text1
                popDoubleText1.text = text1
                
                val text2 = menu.getContext().getString(R.string.pronunciation_2)
                val popDoubleText2 = popDoubleListBinding.text2
                popDoubleText2.text = text2
                
                val text3 = menu.getContext().getString(R.string.pronunciation_3)
                val popDoubleText3 = popDoubleListBinding.text3
                popDoubleText3.text = text3
                
                val text4 = menu.getContext().getString(R.string.pronunciation_4)
                val popDoubleText4 = popDoubleListBinding.text4
                popDoubleText4.text = text4
                
                val textViews = arrayOf<TextView>(
                    popDoubleText1,
                    popDoubleText2,
                    popDoubleText3,
                    popDoubleText4
                )
                
                val baiduTtsType2 = AppSettings.getBaiduTTSType2()
                // Maps the stored voice key to a 1-based row number; a missing or unknown key
                // falls back to row 1, the same as music_sf.
                val checkedIndex = when (baiduTtsType2) {
                    "music_sf" -> 1
                    "music_so" -> 2
                    "music_stw" -> 3
                    "music_st" -> 4
                    else -> 1
                }
                
                // checkedIndex is 1-based, so a stored music_so gives 2 and selects textViews[1],
                // the second row.
                textViews[checkedIndex - 1].isSelected = true
                
                // Keys are listed in the same order as the rows, so row i stores values[i]; the
                // final argument 1 sends OptionClickListener into its pronunciation branch.
                val values = arrayOf<String>("music_sf", "music_so", "music_stw", "music_st")
                
                for (i in 0..3) {
                    textViews[i].setOnClickListener(
                        OptionClickListener(menu, textViews, i, values, pop, 1)
                    )
                }
                
                // This only closes the window; the menu is shown again by the dismiss listener set
                // below.
                popDoubleListBinding.close.setOnClickListener(DismissClickListener(pop, 1))
                pop.animationStyle = R.style.BaseDialog
                pop.isTouchable = true
                pop.isOutsideTouchable = true
                // Outside touch dismissal is paired with a background drawable, because on older
                // platform versions a PopupWindow without a background does not react to outside
                // touches.
                pop.setBackgroundDrawable(BitmapDrawable())
                // All three popups follow the same order: show while not focusable, set the
                // immersive flags on the content view, then make the window focusable. A showing
                // PopupWindow applies a focusability change only after update(), so each change is
                // followed by update().
                pop.isFocusable = false
                pop.update()
                pop.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                val decorView = pop.contentView
                // Lays the popup out as if the status and navigation bars were hidden, and hides
                // them; with sticky mode, bars that are swiped in slide away again on their own.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or 
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                
                // The menu slides out and is then set to GONE; PopupDismissListener plays the
                // matching slide-in and makes it VISIBLE again.
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_out))
                pop.isFocusable = true
                pop.update()
                menu.visibility = View.GONE
                // The listener is attached after showing, but it still runs on every later
                // dismissal, whether from the close button, an option row or an outside touch.
                pop.setOnDismissListener(PopupDismissListener(menu, 1))
            }

            2 -> {
                // Show sleep timer selection
                val popDoubleListBinding = PopListenListBinding.inflate(LayoutInflater.from(menu.getContext()))
                
                val pop = PopupWindow(
                    popDoubleListBinding.root,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                
                val popDoubleTexts = popDoubleListBinding.title
                popDoubleTexts.setText(R.string.sleep)
                
                val text1 = menu.getContext().getString(R.string.no_some)
                val popDoubleText1 = popDoubleListBinding.text1
                popDoubleText1.text = text1
                
                val text2 = menu.getContext().getString(R.string.min_15)
                val popDoubleText2 = popDoubleListBinding.text2
                popDoubleText2.text = text2
                
                val text3 = menu.getContext().getString(R.string.min_30)
                val popDoubleText3 = popDoubleListBinding.text3
                popDoubleText3.text = text3
                
                val text4 = menu.getContext().getString(R.string.min_60)
                val popDoubleText4 = popDoubleListBinding.text4
                popDoubleText4.text = text4
                
                val textViews = arrayOf<TextView>(
                    popDoubleText1,
                    popDoubleText2,
                    popDoubleText3,
                    popDoubleText4
                )
                
                // Sleep durations are in milliseconds, -1 means no timer
                val checkedIndex = when (menu.sleepMinutes) {
                    -1 -> 1
                    // 900000, 1800000 and 3600000 ms are 15, 30 and 60 minutes; a stored 1800000
                    // gives 3, which selects the min_30 row.
                    900000 -> 2
                    1800000 -> 3
                    3600000 -> 4
                    else -> 1
                }
                
                // Same order as the rows, so row i stores values[i]; the first row gets -1, which
                // is no timer.
                val values = arrayOf<Int>(-1, 900000, 1800000, 3600000)
                
                textViews[checkedIndex - 1].isSelected = true
                
                for (i in 0..3) {
                    // The final argument 0 sends OptionClickListener into its sleep timer branch.
                    textViews[i].setOnClickListener(
                        OptionClickListener(menu, textViews, i, values, pop, 0)
                    )
                }
                
                popDoubleListBinding.close.setOnClickListener(DismissClickListener(pop, 0))
                pop.animationStyle = R.style.BaseDialog
                pop.isTouchable = true
                pop.isOutsideTouchable = true
                pop.setBackgroundDrawable(BitmapDrawable())
                pop.isFocusable = false
                pop.update()
                pop.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                val decorView = pop.contentView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or 
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_out))
                pop.isFocusable = true
                pop.update()
                menu.visibility = View.GONE
                pop.setOnDismissListener(PopupDismissListener(menu, 0))
            }

            else -> {
                // Show speech speed selection
                val popupView = LayoutInflater.from(menu.getContext()).inflate(R.layout.pop_pace, null as ViewGroup?, false)
                // Each child is looked up by id, as generated view bindings do; a missing close,
                // slider or title view throws a NullPointerException naming that resource.
                val closeButton = ViewBindings.findChildViewById<TextView>(popupView, R.id.close)
                    ?: throw NullPointerException("Missing required view with ID: ${popupView.getResources().getResourceName(R.id.close)}")
                val niftySlider = ViewBindings.findChildViewById<NiftySlider>(popupView, R.id.slider)
                    ?: throw NullPointerException("Missing required view with ID: ${popupView.getResources().getResourceName(R.id.slider)}")
                val titleView = ViewBindings.findChildViewById<TextView>(popupView, R.id.title)
                    ?: throw NullPointerException("Missing required view with ID: ${popupView.getResources().getResourceName(R.id.title)}")
                
                // The cast requires the root of pop_pace to be a LinearLayout; any other root type
                // throws ClassCastException.
                val pop = PopupWindow(
                    popupView as LinearLayout,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true
                )
                
                closeButton.setOnClickListener(DismissClickListener(pop, 2))
                
                val baiduTtsSpeed2 = AppSettings.getBaiduTTSSpeed2().toFloat()
                // The stored speed is written into the slider only when it differs and the slider
                // is not tracking a touch.
                if (niftySlider.value != baiduTtsSpeed2 && !niftySlider.isTracking) {
                    niftySlider.setValue(baiduTtsSpeed2, false)
                }
                
                // This branch adds only a touch-stop listener, so the speed reaches the menu when
                // the finger lifts and not at each intermediate value.
                niftySlider.addOnSliderTouchStopListener(SpeedSliderListener(menu))
                
                pop.animationStyle = R.style.BaseDialog
                pop.isTouchable = true
                pop.isOutsideTouchable = true
                pop.setBackgroundDrawable(BitmapDrawable())
                pop.isFocusable = false
                pop.update()
                pop.showAtLocation(view, Gravity.BOTTOM, 0, 0)
                val decorView = pop.contentView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or 
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                
                menu.startAnimation(AnimationUtils.loadAnimation(menu.getContext(), R.anim.anim_readbook_bottom_out))
                pop.isFocusable = true
                pop.update()
                menu.visibility = View.GONE
                pop.setOnDismissListener(PopupDismissListener(menu, 2))
            }
        }
    }
}
