/*
 * Queues each prepared bag on the owner's synthesizer in list order, and posts pause=false once
 * the first bag is accepted.
 */
package com.nb13.ht.modle

import android.util.Log
import com.baidu.tts.client.SpeechSynthesizeBag
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

class PlaybackCoroutine(private val owner: TtsPlayer) : suspend (CoroutineScope) -> Unit{

    override  suspend  fun  invoke(  scope:  CoroutineScope  )  {
        for  (  (  tag,  v  )  in  owner.bags.withIndex()  )  {
            v  as  SpeechSynthesizeBag
            // A failure on one bag is logged and the loop moves on, so one bad bag does not stop
            // the rest.
            runCatching  {
                val  i  =  owner.synthesizer.speak  (  v  )
                // The first utterance was queued successfully
                if  (  i  ==  0  &&  tag  ==  0  )  LiveEventBus.get<Boolean>  (  "pause"  ).post  (  false  )
            }.onFailure  {  Log.e(  "PlaybackCoroutine",  "synthesizer.speak error ${owner.synthesizer}, $v",  it  )  }
        }
    }
}
