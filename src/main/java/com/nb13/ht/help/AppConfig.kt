package com.nb13.ht.help

object AppConfig {
    /** Touch slop for page turns in px; 0 keeps the system value. */
    var pageTouchSlop = 0
}
