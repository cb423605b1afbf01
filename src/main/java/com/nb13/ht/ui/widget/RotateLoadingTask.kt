package com.nb13.ht.ui.widget

class RotateLoadingTask(private val loading: RotateLoading, private val cmd: Int) : Runnable {
    // Command 0 starts the loading animation; any other command stops it
    override fun run() {
        when (cmd) {
            0 -> loading.start()
            else -> {
                // Stopping skips any exit animation: the running one is cancelled and
                // finalVisibility applied directly.
                loading.animate().cancel()
                loading.isRunning = false
                loading.visibility = loading.finalVisibility
                loading.invalidate()
            }
        }
    }
}
