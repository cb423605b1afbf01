/*
 * Binds the banner row: it collects each rec_banner entry's image URL, shows them in an XBanner
 * loaded through BannerImageLoader, and on a tap passes the tapped banner entry to
 * XBanner.switchBannerBean together with the banner view and this holder.
 */
package com.nb13.ht.ui.adapter

import androidx.core.view.isVisible
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.net.FindBookBean
import com.nb13.ht.databinding.ItemRvFindBook1Binding
import com.nb13.ht.ui.widget.banner.XBanner
import loader.BannerImageLoader

class FindBookVh1(binding: ItemRvFindBook1Binding, val isFullWidth: Boolean) :
    BaseVh<FindBookBean, ItemRvFindBook1Binding>(binding) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun onBindData(item: FindBookBean) {
        val list = arrayListOf<String>()
        // A null rec_banner leaves the list empty, giving a banner with zero items.
        item.rec_banner?.forEach {
            list.add(it.banner_img)
        }
        binding.banner.isVisible = true
        binding.banner.imageLoader = BannerImageLoader()
        binding.banner.imageUrls = list
        // The item count follows the URL list, so the tap position always indexes the same
        // rec_banner entry.
        binding.banner.itemCount = list.size
        binding.banner.onItemClickListener = XBanner.OnItemClickListener { _, _, _, position ->
            XBanner.switchBannerBean(
                item.rec_banner!![position],
                binding.banner,
                this@FindBookVh1
            )
        }
        // Called last so the banner redraws with the loader, URLs, count and listener set above.
        binding.banner.refresh()
    }
}
