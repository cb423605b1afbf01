/*
 * Turns synthesizer callbacks into LiveEventBus events for the reader: errors, the start of each
 * utterance, its progress, and the end of the chapter. It relies on utterance ids being the
 * numeric text offsets that SplitTextAction assigns, and on owner.bags holding the queued bags in
 * order.
 */
package com.nb13.ht.modle

import analytics.Analytics
import com.baidu.tts.client.SpeechError
import com.baidu.tts.client.SpeechSynthesizeBag
import com.baidu.tts.client.SpeechSynthesizerListener
import com.jeremyliao.liveeventbus.LiveEventBus

class PlayerListener(private val owner: TtsPlayer) : SpeechSynthesizerListener{

    // Stays true until the -400 error has been reported once
    private var exitPosted = true

    override fun onError(p0: String?, p1: SpeechError?) {
        // The -400 exit event fires at most once per listener instance; other errors only reach
        // analytics.
        if  (p1  !=  null  &&  p1.code  ==  -400  &&  exitPosted)  {
            exitPosted  =  false
            LiveEventBus.get<Int>  (  "exit_error"  ).post  (  0  )
        }
        // Every error is logged. The chapter index is sent one-based, so index 0 is reported as 1.
        Analytics.logEvent  (  "read_listen_fail"  ,  mapOf  (
            "code"  to  p1?.code,
            "error"  to  p1?.description,
            "bookid"  to  ChapterReader.book?.id,
            "chapterid"  to  (  ChapterReader.chapterIndex  +  1  )  )  )
    }
    override fun onSpeechFinish(p0: String?) {
        if  (p0  ==  null  ||  p0.isEmpty()  )  return
        for  (  v  in  owner.bags)  {
            v  as  SpeechSynthesizeBag
            if  (  p0  !=  v.utteranceId  )  continue
            // The last utterance of the chapter has finished
            if  ((owner.bags.last()  as  SpeechSynthesizeBag).utteranceId  ==  p0  )  LiveEventBus.get<Int>  (  "chapter_turn"  ).post  (  0  )
            // Stops at the first bag whose id matches; bags other than the last never trigger a
            // chapter turn.
            return
        }
    }
    override fun onSpeechProgressChanged(p0: String, p1: Int) {
        // Adds the progress to the utterance's start offset; for example, id "42" with progress 5
        // posts 47.
        LiveEventBus.get<Int>  (  "page_turn"  ).post  (  p0.toInt()  +  p1  )
    }
    override fun onSpeechStart(p0: String?) {
        if  (p0  ==  null  ||  p0.isEmpty()  )  return
        LiveEventBus.get<Int>  (  "update_aloud_span"  ).post  (  p0.toInt()  )
    }
    override fun onSynthesizeDataArrived(utteranceId: String, bytes: ByteArray, p2: Int, p3: Int) {
    }
    override fun onSynthesizeFinish(p0: String?) {
    }
    override fun onSynthesizeStart(p0: String?) {
    }
}
