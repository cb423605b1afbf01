package com.nb13.ht.exception

/**
 * Carries only its message; no stack trace is filled in.
 */
class NoStackTraceException(msg: String) : Exception(msg) {
    override fun fillInStackTrace(): Throwable = this
}
