// Stand-in for the Baidu TTS SDK's SpeechSynthesizer (the SDK is not served here). It makes no
// sound: each queued piece is "spoken" on a worker thread at a pace set by PARAM_SPEED, and the
// listener gets start, per-character progress and finish for every piece in order, as the SDK does.
package com.baidu.tts.client

import android.content.Context
import com.baidu.tts.auth.AuthInfo
import java.io.File
import java.util.concurrent.LinkedBlockingQueue

class SpeechSynthesizer private constructor() {
    private val params = HashMap<String, String>()
    private val queue = LinkedBlockingQueue<Pair<Int, SpeechSynthesizeBag>>()
    private val lock = Object()
    private var context: Context? = null
    private var listener: SpeechSynthesizerListener? = null
    private var appId: String? = null
    private var apiKey: String? = null
    private var worker: Thread? = null
    private var streamType = 3

    @Volatile
    private var generation = 0

    @Volatile
    private var paused = false

    fun setContext(context: Context): Int {
        this.context = context.applicationContext
        return 0
    }

    fun setSpeechSynthesizerListener(listener: SpeechSynthesizerListener?): Int {
        this.listener = listener
        return 0
    }

    fun setAppId(appId: String?): Int {
        this.appId = appId
        return 0
    }

    fun setApiKey(apiKey: String?, secretKey: String?): Int {
        this.apiKey = apiKey
        return if (secretKey.isNullOrEmpty()) -1 else 0
    }

    /**
     * Here auth succeeds whenever an app id and an api key are set, without checking them or the
     * secret key; the SDK's own auth verifies the credentials.
     */
    fun auth(mode: TtsMode): AuthInfo = AuthInfo(!appId.isNullOrEmpty() && !apiKey.isNullOrEmpty())

    fun setParam(key: String, value: String): Int {
        params[key] = value
        return 0
    }

    fun setAudioStreamType(type: Int): Int {
        streamType = type
        return 0
    }

    @Synchronized
    fun initTts(mode: TtsMode): Int {
        if (worker == null) worker = Thread(::speakLoop, "tts-stand-in").apply { isDaemon = true; start() }
        return 0
    }

    fun loadModel(textModelFile: String, speechModelFile: String): Int = if (File(speechModelFile).exists()) 0 else -1

    fun speak(bag: SpeechSynthesizeBag): Int {
        if (worker == null) {
            listener?.onError(bag.utteranceId, SpeechError(-1, "engine not initialised"))
            return -1
        }
        queue.put(generation to bag)
        return 0
    }

    fun pause(): Int = synchronized(lock) {
        paused = true
        0
    }

    fun resume(): Int = synchronized(lock) {
        paused = false
        lock.notifyAll()
        0
    }

    fun stop(): Int = synchronized(lock) {
        generation++
        paused = false
        queue.clear()
        lock.notifyAll()
        0
    }

    @Synchronized
    fun release(): Int {
        stop()
        worker?.interrupt()
        worker = null
        return 0
    }

    private fun speakLoop() {
        try {
            while (true) {
                val (gen, bag) = queue.take()
                val id = bag.utteranceId
                val text = bag.text.orEmpty()
                val l = listener ?: continue
                if (gen != generation) continue
                l.onSynthesizeStart(id)
                l.onSynthesizeFinish(id)
                l.onSpeechStart(id)
                var spoken = true
                for (i in 1..text.length) {
                    if (!waitOneChar(gen)) {
                        spoken = false
                        break
                    }
                    l.onSpeechProgressChanged(id, i)
                }
                if (spoken) l.onSpeechFinish(id)
            }
        } catch (e: InterruptedException) {
        }
    }

    // Waits one character's time (speed 0..15, default 5), longer while paused; false once stopped.
    private fun waitOneChar(gen: Int): Boolean = synchronized(lock) {
        val speed = params[PARAM_SPEED]?.toIntOrNull() ?: 5
        var left = 1000L / (speed + 2)
        while (gen == generation && (paused || left > 0)) {
            val t = System.currentTimeMillis()
            if (paused) lock.wait() else lock.wait(left)
            if (!paused) left -= System.currentTimeMillis() - t
        }
        gen == generation
    }

    companion object {
        const val PARAM_SPEAKER = "per"
        const val PARAM_SPEED = "spd"
        const val PARAM_VOLUME = "vol"
        const val PARAM_PITCH = "pit"
        const val PARAM_MIX_MODE = "mix_mode"
        const val MIX_MODE_HIGH_SPEED_NETWORK = "MIX_MODE_HIGH_SPEED_NETWORK"
        const val PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file"
        const val PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file"

        private val instance = SpeechSynthesizer()

        @JvmStatic
        fun getInstance(): SpeechSynthesizer = instance
    }
}
