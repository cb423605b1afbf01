package com.nb13.ht.modle

import app.prefs.AppSettings
import com.baidu.tts.client.SpeechSynthesizeBag
import com.baidu.tts.client.SpeechSynthesizer
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * BookAudioService's reader: the Baidu synthesizer, its listener, and the text being read split
 * into bags keyed by their offset in the chapter. The "pause" event carries true while paused.
 */
class TtsPlayer {
    val synthesizer: SpeechSynthesizer = SpeechSynthesizer.getInstance()
    val listener by lazy(ListenerFactoryAction(this))
    val bags = mutableListOf<SpeechSynthesizeBag>()
    var text = ""
    var position = 0
    var sourceText = ""
    var sourceIndex = 0
    val textModelFile get() = AppPaths.ttsPath + "bd_etts_text.dat"
    val speechModelFile get() = AppPaths.ttsPath + "bd_etts_common_speech_yyjw_mand_eng_high_am-mix_v3.0.0_20170512.dat"
    val modelFile get() = speechModelFile

    fun setVoice(name: String) {
        AppSettings.baiduTTSType = name
        synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, when (name) { "music_so" -> "1"; "music_stw" -> "3"; "music_st" -> "4"; else -> "0" })
    }

    /** Pauses reading (called for p1 0, the sleep timer's end, and a start with nothing to read). */
    fun playFromStart() {
        synthesizer.pause()
        LiveEventBus.get<Boolean>("pause").post(true)
    }

    /** Resumes reading where it was paused. */
    fun pausePlayback() {
        synthesizer.resume()
        LiveEventBus.get<Boolean>("pause").post(false)
    }
}
