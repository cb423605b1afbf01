package com.nb13.ht.base

import android.content.Intent

/**
 * An "intent:" link is opened as the intent it describes; throws when nothing can open it.
 */
fun BaseH5Activity.handleSchemeUrl(url: String) {
    if (url.startsWith("intent:")) {
        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        startActivity(intent)
    }
}
