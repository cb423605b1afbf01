/*
 * Loads owner.modelFile into the owner's synthesizer as its speech model file.
 */
package com.nb13.ht.modle

import com.baidu.tts.client.SpeechSynthesizer

class LoadModelAction(private val owner: TtsPlayer) : () -> Unit{

    override fun invoke() {
        owner.synthesizer.loadModel  (  SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE,  owner.modelFile  )
    }
}
