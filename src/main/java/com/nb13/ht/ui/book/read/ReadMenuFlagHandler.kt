package com.nb13.ht.ui.book.read

import kotlinx.coroutines.CoroutineScope

/**
 * Receives a boolean from a coroutine and leaves menu state unchanged.
 */
class ReadMenuFlagHandler(private val menu: ReadMenu2) {
    suspend operator fun invoke(scope: CoroutineScope, isTrue: Boolean) {
        // The flag needs no further handling here.
    }
}
