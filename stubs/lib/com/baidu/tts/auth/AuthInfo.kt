// Stand-in for the Baidu TTS SDK (not served here): the result of SpeechSynthesizer.auth.
package com.baidu.tts.auth

class AuthInfo(val isSuccess: Boolean)
