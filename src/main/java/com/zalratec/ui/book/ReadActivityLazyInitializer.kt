/*
 * Builds a new MenuPopupHolder for the given ReadActivity each time it is invoked, so it can serve
 * as a lazy initializer.
 */
package com.zalratec.ui.book

import popup.MenuPopupHolder

class ReadActivityLazyInitializer(private val act: ReadActivity) : () -> MenuPopupHolder {

    override fun invoke(): MenuPopupHolder {
        return MenuPopupHolder(act)
    }
}
