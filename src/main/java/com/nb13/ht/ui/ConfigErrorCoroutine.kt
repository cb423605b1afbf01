/*
 * Suspend callback taking a scope and a throwable for one MainActivity; its body only reads that
 * activity's tag.
 */
package com.nb13.ht.ui

import kotlinx.coroutines.CoroutineScope

class ConfigErrorCoroutine(private val activity: MainActivity): suspend (CoroutineScope, Throwable) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Throwable) {
        activity.tag
    }

}
