/*
 * Works as a function object over the clicked RelativeLayout, which it never reads; every effect
 * goes through the menu, the shared AppSettings flag, the view binding and Analytics.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.widget.RelativeLayout
import com.nb13.ht.databinding.ReadMenu2Binding
import com.nb13.ht.utils.ViewTintUtils
import app.prefs.AppSettings

/**
 * 音频点击监听器
 *
 * 用于处理阅读页面音频按钮的点击事件，点击后：
 * 1. 检查语音数据
 * 2. 标记音频点击已生效
 * 3. 隐藏音频圆点提示
 * 4. 记录"听书"点击的统计事件
 */
class AudioDotClickLambda(
    private val menu: ReadMenu2,
    private val binding: ReadMenu2Binding
) : (RelativeLayout) -> Unit {

    override fun invoke(view: RelativeLayout) {
        menu.checkSpeechData()
        AppSettings.clickAudioDot = true
        ViewTintUtils.setInvisible(binding.viewAudioDot)
        // The event carries one parameter, opt=listen, under the shared read_menu_click name.
        val eventParams = mapOf<String, Any>(Pair("opt", "listen"))
        Analytics.logEvent("read_menu_click", eventParams)
    }
}
