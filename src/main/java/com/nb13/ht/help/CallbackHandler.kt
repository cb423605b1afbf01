package com.nb13.ht.help

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * A ScopedTask callback; with a null context it runs in the task's own (main) context.
 */
class CallbackHandler<VALUE>(
    val context: CoroutineContext?,
    val action: suspend CoroutineScope.(VALUE) -> Unit
)
