/*
 * Starts the loading layout's preche display only on the first load, then always clears the
 * loadingStarted flag.
 */
package com.zalratec.ui.book

import kotlinx.coroutines.CoroutineScope

class ReadLoadingLambda(private val isFirst: Boolean, private val activity: ReadActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isFirst) activity.binding.loadingLayout.loadPreche(0, false)
        activity.loadingStarted.set(false)
    }
}
