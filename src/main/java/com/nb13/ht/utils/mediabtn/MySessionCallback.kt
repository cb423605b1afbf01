package com.nb13.ht.utils.mediabtn

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.MediaSessionCompat
import app.util2.AppUtils

/** Hands the media session's button presses to the reader as MediaButtonEvent. */
class MySessionCallback(private val context: Context) : MediaSessionCompat.Callback() {
    override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean =
        AppUtils.handleMediaButton(context, mediaButtonEvent, "MySessionCallback") || super.onMediaButtonEvent(mediaButtonEvent)
}
