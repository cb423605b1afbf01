/*
 * Posts each clicked ClassificationType, paired with the adapter's isFullWidth flag, to a
 * LiveEventBus channel for subscribers.
 */
package com.nb13.ht.ui.adapter

import com.jeremyliao.liveeventbus.LiveEventBus
import com.app.base.adapter.ItemClickListener
import com.nb13.ht.data.net.ClassificationType

class ClassificationClickListener(val adapter: ClassificationRvAdapter) : ItemClickListener {

    override fun onItemClick(position: Int, data: Any) {
        // The cast throws if the adapter passes any other data type.
        val item = data as ClassificationType
        val pair = Pair(adapter.isFullWidth, item)
        LiveEventBus.get<Pair<Boolean, ClassificationType>>("classification_click05312001").post(pair)
    }
}
