// Stand-in for the Baidu TTS SDK (not served here): switches the SDK's own logging.
package com.baidu.tts.chainofresponsibility.logger

object LoggerProxy {
    @Volatile
    var printable = false

    @JvmStatic
    fun printable(on: Boolean) {
        printable = on
    }
}
