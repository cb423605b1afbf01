package com.nb13.ht.help

/**
 * The in-memory error log: time, tag and error, newest first. Writers hold [lock].
 */
object AppLog {
    val lock = Any()
    val logs = ArrayList<Triple<Long, String, Throwable>>()
}
