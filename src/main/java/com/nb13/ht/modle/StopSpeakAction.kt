/*
 * Calls stop on the owner's synthesizer to end current speech.
 */
package com.nb13.ht.modle

class StopSpeakAction(private val owner: TtsPlayer) : () -> Unit{

    override fun invoke() {
        owner.synthesizer.stop()
    }
}
