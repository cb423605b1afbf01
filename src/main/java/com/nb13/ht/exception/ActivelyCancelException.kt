package com.nb13.ht.exception

import kotlin.coroutines.cancellation.CancellationException

/**
 * Marks a cancel made by the task itself, apart from one arriving from outside.
 */
class ActivelyCancelException : CancellationException()
