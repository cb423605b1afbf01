// Stand-in for the Baidu TTS SDK (not served here): an error passed to the listener.
package com.baidu.tts.client

class SpeechError(val code: Int, val description: String?)
