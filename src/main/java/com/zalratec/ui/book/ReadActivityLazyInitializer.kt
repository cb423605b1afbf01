package com.zalratec.ui.book

import kotlin.jvm.internal.Lambda

import popup.MenuPopupHolder

/**
 * Each invoke creates a new MenuPopupHolder for the given ReadActivity.
 */
class ReadActivityLazyInitializer(private val act: ReadActivity) : Lambda<MenuPopupHolder>(0), () -> MenuPopupHolder {

    override fun invoke(): MenuPopupHolder {
        return MenuPopupHolder(act)
    }
}
