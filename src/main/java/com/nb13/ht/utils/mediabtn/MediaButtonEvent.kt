package com.nb13.ht.utils.mediabtn

/** A media key press, posted on EventBus for the reader. */
class MediaButtonEvent(val keyCode: Int)
