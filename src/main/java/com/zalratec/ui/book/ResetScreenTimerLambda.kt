/*
 * Adapts a Unit callback to restart the reader's screen timer.
 */
package com.zalratec.ui.book

class ResetScreenTimerLambda(private val activity: ReadActivity) : (Unit) -> Unit {
    override fun invoke(view: Unit) {
        activity.resetScreenTimer()
    }
}
