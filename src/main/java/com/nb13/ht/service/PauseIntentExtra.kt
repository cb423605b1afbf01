/*
 * Acts as an Intent initializer that sets the int extra p1 to 0.
 */
package com.nb13.ht.service

import android.content.Intent

object PauseIntentExtra: (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("p1", 0)
    }


}
