/*
 * Supplies the CreationExtras for a ViewModel lookup, resolved fresh each time it is invoked.
 */
package com.zalratec.ui.book

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * 为 viewModels 委托提供 CreationExtras。
 * 优先使用外部传入的 extrasProducer，为空时回退到 Activity 默认 extras。
 */
internal class ActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Any non-null producer is used as is; only a null producer falls back to the activity's
        // default extras.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
