// Stand-in for the Baidu TTS SDK (not served here): one piece of text to speak.
package com.baidu.tts.client

class SpeechSynthesizeBag {
    var text: String? = null
    var utteranceId: String = "0"
}
