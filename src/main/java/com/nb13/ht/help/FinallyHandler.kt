package com.nb13.ht.help

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class FinallyHandler(val context: CoroutineContext?, val action: suspend CoroutineScope.() -> Unit)
