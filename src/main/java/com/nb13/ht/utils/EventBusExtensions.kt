/*
 * Lets an activity or fragment observe several LiveEventBus tags with one lambda. A single
 * observer wraps the lambda, casts each event to EVENT without checking, and is registered on
 * every tag with the owner's lifecycle.
 */
package com.nb13.ht.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.functions.OneArgFunction
import com.jeremyliao.liveeventbus.LiveEventBus

@Suppress("UNCHECKED_CAST")
fun <EVENT> AppCompatActivity.observeEvent(vararg tags: String, observer: (EVENT) -> Unit) {
    val o = `EventBusExtensionsKt$observeEvent$o$1`<EVENT>(OneArgFunction { observer(it as EVENT) })
    tags.forEach { LiveEventBus.get<EVENT>(it).observe(this, o) }
}

/**
 * Observes with the fragment's lifecycle, not its view's.
 */
@Suppress("UNCHECKED_CAST")
fun <EVENT> Fragment.observeEvent(vararg tags: String, observer: (EVENT) -> Unit) {
    val o = `EventBusExtensionsKt$observeEvent$o$2`<EVENT>(OneArgFunction { observer(it as EVENT) })
    tags.forEach { LiveEventBus.get<EVENT>(it).observe(this, o) }
}
