package com.nb13.ht.help

import com.google.gson.Gson
import com.nb13.ht.base.CommonApp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Typography and colours of the reading page. The values live in configList, stored as JSON at
 * configFilePath by saveConfig; every change through the setters below is written back.
 */
object ReadBookConfig {
    val configFilePath: String
        get() = CommonApp.instance.filesDir.absolutePath + File.separator + "readConfig.json"
    val configList = arrayListOf(Config())
    val durConfig: Config get() = configList[0]
    const val paragraphIndent = "\u3000\u3000"
    private val saveScope = CoroutineScope(Dispatchers.IO)

    var textSize: Int
        get() = durConfig.textSize
        set(value) { durConfig.textSize = value; save() }
    var textBold: Int
        get() = durConfig.textBold
        set(value) { durConfig.textBold = value; save() }
    var lineSpacingExtra: Int
        get() = durConfig.lineSpacingExtra
        set(value) { durConfig.lineSpacingExtra = value; save() }
    var paragraphSpacing: Int
        get() = durConfig.paragraphSpacing
        set(value) { durConfig.paragraphSpacing = value; save() }
    var paddingLeft: Int
        get() = durConfig.paddingLeft
        set(value) { durConfig.paddingLeft = value; save() }
    var paddingTop: Int
        get() = durConfig.paddingTop
        set(value) { durConfig.paddingTop = value; save() }
    var paddingRight: Int
        get() = durConfig.paddingRight
        set(value) { durConfig.paddingRight = value; save() }
    var paddingBottom: Int
        get() = durConfig.paddingBottom
        set(value) { durConfig.paddingBottom = value; save() }
    var pageAnim: Int
        get() = durConfig.pageAnim
        set(value) { durConfig.pageAnim = value; save() }

    fun init() {
        val file = File(configFilePath)
        if (!file.exists()) return
        // A damaged file leaves the defaults in place.
        val list = kotlin.runCatching {
            Gson().fromJson(file.readText(), Array<Config>::class.java)
        }.getOrNull()
        if (!list.isNullOrEmpty()) {
            configList.clear()
            configList.addAll(list)
        }
    }

    fun save() {
        saveScope.launch { saveScope.saveConfig() }
    }

    data class Config(
        var bgType: Int = 0,
        // The reader menu's first background swatch (c_bg_1), written as its list writes it.
        var bgStr: String = "#fff5ebd7",
        var textColor: Int = 0xFF44341E.toInt(),
        var tipColor: Int = 0xFF44341E.toInt(),
        var textSize: Int = 20,
        var textBold: Int = 0,
        var lineSpacingExtra: Int = 14,
        var paragraphSpacing: Int = 10,
        var paddingLeft: Int = 16,
        var paddingTop: Int = 15,
        var paddingRight: Int = 16,
        var paddingBottom: Int = 15,
        var pageAnim: Int = 0,
    ) {
        fun curBgStr(): String = bgStr

        fun setCurBg(bgType: Int, bg: String) {
            this.bgType = bgType
            bgStr = bg
        }

        fun curTextColor(): Int = textColor

        fun setCurTextColor(color: Int) {
            textColor = color
        }

        @JvmName("updateTipColor")
        fun setTipColor(color: Int) {
            tipColor = color
        }
    }
}
