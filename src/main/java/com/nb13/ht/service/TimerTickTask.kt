/*
 * Runs on BookAudioService's handler, with its behaviour chosen by mode. Mode 0 caches chapters
 * once and removes itself. Any other mode reposts itself every second and, while not playing,
 * advances sleepElapsed, posts the remaining time on the timer bus and refreshes the notification.
 */
package com.nb13.ht.service

import android.content.Intent

import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.modle.ChapterReader

class TimerTickTask(private val service: BookAudioService,private val mode:Int) : Runnable {
    override fun run() {
        when(mode){
            0->{
                ChapterReader.cacheChapters(null, 4, false)
                service.handler.removeCallbacks(this)
            }
            else->{
                // Ticks once a second and pauses playback when the timer has run out
                service.handler.postDelayed(this, 1000)
                if (!service.isPlaying) {
                    service.sleepElapsed += 1000
                    LiveEventBus.get<Pair<String, Int>>("timer").post(Pair(service.formatRemainingTime(), service.sleepDuration))
                    service.updateNotification()
                    if (service.sleepElapsed >= service.sleepDuration) {
                        // Cancels the repost made at the start of this tick, so no further ticks
                        // run.
                        service.handler.removeCallbacks(this)
                        val intent =Intent("pause").also(PauseIntentExtra)
                        service.handleAction(intent)
                        // Posts an empty label and -1 on the timer bus after the pause.
                        LiveEventBus.get<Pair<String, Int>>("timer").post(Pair("",-1))
                    }
                }
            }
        }

    }
}
