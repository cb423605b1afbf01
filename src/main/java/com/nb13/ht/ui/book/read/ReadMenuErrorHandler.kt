/*
 * A suspend error callback for ReadMenu2 that discards the throwable.
 */
package com.nb13.ht.ui.book.read

import kotlinx.coroutines.CoroutineScope

class ReadMenuErrorHandler(private val menu: ReadMenu2) {
    suspend operator fun invoke(scope: CoroutineScope, it: Throwable) {
        // Errors are ignored here.
    }
}
