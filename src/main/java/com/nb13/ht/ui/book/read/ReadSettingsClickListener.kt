/*
 * Applies the reading screen's layout buttons by action code: 0 and 1 shrink and grow line
 * spacing, 2 and 3 shrink and grow page padding, 4 shrinks the text, and any other value grows it.
 * Each step changes ReadBookConfig only inside fixed bounds, shows the new value in its label on
 * the binding and posts "upConfig" so listeners can re-apply the configuration. The analytics
 * event is logged on every click, including at a bound where nothing changed.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.databinding.ReadMenu2Binding
import com.nb13.ht.help.ReadBookConfig

class ReadSettingsClickListener(val binding: ReadMenu2Binding, val action: Int): View.OnClickListener {


    override fun onClick(view: View) {
        with(binding) {
            when(action) {
                4 -> { //字号-
                    // Text size stops at 15: 16 becomes 15, and 15 stays.
                    if(ReadBookConfig.textSize>15){
                        ReadBookConfig.textSize -= 1
                        tvTextSizeValue.text = ReadBookConfig.textSize.toString()
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    }

                    // The value is prefixed bold_ when textBold is 1 and mid_ otherwise, for
                    // example "mid_18".
                    Analytics.logEvent("read_sets_click", mapOf("word_size" to if(ReadBookConfig.textBold == 1) "bold_${ReadBookConfig.textSize}" else "mid_${ReadBookConfig.textSize}"))
                }
                3 -> { //边距+
                    // Padding grows in steps of 2 while left is below 25: left 23 becomes 25,
                    // right 25, and top and bottom 24, since top is one less than left here.
                    if(ReadBookConfig.paddingLeft < 25){
                        ReadBookConfig.paddingLeft += 2
                        ReadBookConfig.paddingTop = ReadBookConfig.paddingLeft - 1
                        ReadBookConfig.paddingRight = ReadBookConfig.paddingLeft
                        ReadBookConfig.paddingBottom = ReadBookConfig.paddingTop
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        tvPaddingValue.text = ReadBookConfig.paddingLeft.toString()
                    }

                    Analytics.logEvent("read_sets_click", mapOf("edge_size" to ReadBookConfig.paddingLeft))
                }
                2 -> { //边距-
                    // Left 10 becomes 8, with top and bottom 9; on this side top is one more than
                    // left, unlike the increase branch.
                    if(ReadBookConfig.paddingLeft > 8){
                        ReadBookConfig.paddingLeft -= 2
                        ReadBookConfig.paddingTop = ReadBookConfig.paddingLeft + 1
                        ReadBookConfig.paddingRight = ReadBookConfig.paddingLeft
                        ReadBookConfig.paddingBottom = ReadBookConfig.paddingTop
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                        tvPaddingValue.text = ReadBookConfig.paddingLeft.toString()
                    }

                    Analytics.logEvent("read_sets_click", mapOf("edge_size" to ReadBookConfig.paddingLeft))
                }
                1 -> { //行间隔+
                    // Line spacing tops out at 22: 21 becomes 22, and 22 stays.
                    if(ReadBookConfig.lineSpacingExtra<22){
                        ReadBookConfig.lineSpacingExtra += 1
                        tvRowSpaceValue.text = ReadBookConfig.lineSpacingExtra.toString()
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    }

                    Analytics.logEvent("read_sets_click", mapOf("line_size" to ReadBookConfig.lineSpacingExtra))
                }
                0 ->{ //行间隔-
                    // Line spacing bottoms out at 10: 11 becomes 10, and 10 stays.
                    if(ReadBookConfig.lineSpacingExtra > 10){
                        ReadBookConfig.lineSpacingExtra -= 1
                        tvRowSpaceValue.text = ReadBookConfig.lineSpacingExtra.toString()
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    }

                    Analytics.logEvent("read_sets_click", mapOf("line_size" to ReadBookConfig.lineSpacingExtra))
                }
                else -> { //字号+
                    // Text size stops at 35: 34 becomes 35, and 35 stays.
                    if(ReadBookConfig.textSize<35){
                        ReadBookConfig.textSize += 1
                        tvTextSizeValue.text = ReadBookConfig.textSize.toString()
                        LiveEventBus.get<Boolean>("upConfig").post(true)
                    }
                    Analytics.logEvent("read_sets_click", mapOf("word_size" to if(ReadBookConfig.textBold == 1) "bold_${ReadBookConfig.textSize}" else "mid_${ReadBookConfig.textSize}"))
                }
            }
        }
    }
}
