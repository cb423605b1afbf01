package com.zalratec.ui.book

class DownloadErrorHandler(
    private val result: ((List<String>) -> Unit)?,
) {
    suspend fun handle(e: Throwable) {
        // Every error reports the same empty list, whatever e holds.
        this.result?.invoke(emptyList())
    }
}
