/*
 * Runs the suspend block directly in the receiver scope and returns its result, without starting a
 * new coroutine or switching context.
 */
package com.nb13.ht.base

import kotlinx.coroutines.CoroutineScope

suspend fun <T> CoroutineScope.runBlock(block: suspend CoroutineScope.() -> T): T {
    return block()
}
