/*
 * Reads AppSettings.turnPageAd on each call, so callers always get the current value.
 */
package com.zalratec.ui.book

import app.prefs.AppSettings

object TurnPageAdLambda : () -> Long {
    override fun invoke() = AppSettings.turnPageAd
}
