/*
 * Reapplies the reading config with the changed flag, then restarts the screen timer.
 */
package com.zalratec.ui.book

class ApplyReadConfigLambda(private val activity: ReadActivity) : (Boolean) -> Unit {
    override fun invoke(changed: Boolean) {
        activity.applyReadConfig(changed)
        activity.resetScreenTimer()
    }
}
