package com.nb13.ht.ui.home

// Errors are ignored on purpose.
suspend fun emptyErrorHandler(e: Throwable) {

}
