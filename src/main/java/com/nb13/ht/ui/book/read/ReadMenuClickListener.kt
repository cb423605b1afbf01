/*
 * Routes clicks from the reading menu by an integer action code fixed at construction. The codes
 * cover exit, switching to UI type 0, the overflow popup, text weight, seven background colours,
 * four page animations, the screen-settings popup, night mode, the settings panel and brightness.
 * The work is delegated to ReadMenu2 through nested with(menu) and with(binding) scopes, so bare
 * names such as setUiType, context or screenArrow resolve to the menu or its binding. Several
 * branches also log a read_menu_click or read_sets_click analytics event.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.view.Gravity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.ViewTintUtils.computePopupPosition
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.ToastUtils
import popup.MenuPopupHolder
import popup.ReadSettingsPopup
import app.prefs.AppSettings
import app.prefs.ReadSettings

class ReadMenuClickListener(val menu: ReadMenu2, val action: Int): View.OnClickListener {


    override fun onClick(view: View) {
        with(menu){
            with(binding){
                when(action)
                {
                    // With no readBookHolder, the menu's activity is finished directly. When
                    // ChapterReader is paused, the flag is cleared and the activity finishes
                    // without consulting doBackFun. Otherwise the activity finishes only if
                    // doBackFun returns false.
                    0 -> { //退出
                        readBookHolder?.let {
                            if(ChapterReader.isPaused)
                            {
                                ChapterReader.isPaused = false

                                it.activity.finish()
                                // Leaves onClick entirely, so the doBackFun check below is
                                // skipped.
                                return
                            }

                            if(!it.activity.doBackFun())
                            {
                                it.activity.finish()
                            }
                        }?: activity?.finish()
                    }
                    1 -> {
                        LiveEventBus.get<Unit>("screenLockChange").post(Unit)
                        setUiType(0);
                    }
                    2 -> { //弹出菜单
                        readBookHolder?.let {
                            val aMoreItem: MenuPopupHolder by it.activity.menuPopupLazy
                            val aPopupPosition =
                                computePopupPosition(view,aMoreItem.view);
                            val aPopupWindow = aMoreItem.popupWindow
                            aPopupWindow.showAtLocation(view, Gravity.END or Gravity.TOP,
                                aPopupPosition[0], aPopupPosition[1])

                        }

                    }
                    3 -> { //字体粗细
                        updateTextBold(0, true)
                    }
                    4 -> { //字体粗细
                        updateTextBold(1, true)
                    }
                    // Background indices run 0 to 6, but the action codes are not contiguous:
                    // actions 5 to 8 map to indices 0 to 3, and actions 10 to 12 map to indices 4
                    // to 6.
                    5 -> { //bg1
                        updateBgColor(0,false, true)
                    }
                    6 -> { //bg2
                        updateBgColor(1,false, true)
                    }
                    7 -> { //bg3
                        updateBgColor(2,false, true)
                    }

                    8 -> { //bg4
                        updateBgColor(3,false, true)
                    }

                    9 -> { //目录
                        setUiType(0);
                        readBookHolder?.let {
                            it.activity.chapterDialog?.let { mChapterDialogFragment ->
                                mChapterDialogFragment.show(it.activity.supportFragmentManager,"ReadActivity"); }
                        }
                        Analytics.logEvent("read_menu_click", mapOf("opt" to "catalog"))//目录

                    }
                    10 -> { //bg5
                        updateBgColor(4,false, true)
                    }

                    11 -> { //bg6
                        updateBgColor(5,false, true)
                    }

                    12 -> { //bg7
                        updateBgColor(6,false, true)
                    }

                    13 -> { //翻页动画
                        updatePageAnim(0,true);
                    }
                    14 -> { //翻页动画
                        updatePageAnim(1,true);
                    }
                    15 -> { //翻页动画
                        updatePageAnim(2,true);
                    }
                    16 -> { //翻页动画
                        updatePageAnim(3,true);
                    }
                    17 -> { //箭头翻转并弹出窗口
                        // Flips the arrow between 0 and 180 degrees; any angle other than exactly
                        // 0 resets to 0.
                        screenArrow.rotation = if( screenArrow.rotation == 0f) 180f else 0f
                        val aSettingsPopup = ReadSettingsPopup(context)
                        aSettingsPopup.setListener(ScreenLockListener(menu))
                        // Showing is deferred with view.post, so it runs on a later pass of the
                        // view's message queue rather than inside this click.
                        view.post { aSettingsPopup.show(view) }

                    }
                    18 -> { //夜
                        // The flag is toggled first, so the branches and the analytics label below
                        // read the new state; switching night on logs "day_night".
                        AppSettings.night = !AppSettings.night;

                        if (AppSettings.night) {
                            ReadSettings.changedBgColorInNightMode = false
                            // Captured before updateBgColor(6, ...) runs, so it records the
                            // background that was in use before night mode; the else branch calls
                            // restoreBgSelection when night mode is left.
                            ReadSettings.dayBgColor = ReadBookConfig.durConfig.curBgStr()

                            updateBgColor(6,true,true)
                            updateBrightness(false,true)

                            ToastUtils.showToast(context, context.getString(R.string.enter_night_mode))
                        } else {
                            updateBrightness(false,true)
                            restoreBgSelection();
                        }
                        updateNightModeText()
                        Analytics.logEvent("read_menu_click", mapOf("opt" to if(AppSettings.night) "day_night" else "night_day"))
                    }

                    19 -> {
                        tvChapterLook.setGone()
                        setUiType(2)
                        Analytics.logEvent("read_menu_click", mapOf("opt" to "sets"))
                    }
                    20 -> { //调整亮度
                        updateBrightness(true,true);
                    }
                    else -> { //调整亮度
                        // Read before updateBrightness runs: a false status logs "auto_on" and a
                        // true one logs "auto_off". Code 20 makes the same update call without
                        // logging.
                        val aEnabled = ReadSettings.brightnessStatus
                        if(!aEnabled) {
                            Analytics.logEvent("read_sets_click", mapOf("bright" to "auto_on"))
                        }
                        else
                        {
                            Analytics.logEvent("read_sets_click", mapOf("bright" to "auto_off"))
                        }

                        updateBrightness(true,true);
                    }
                }
            }
        }
    }
}
