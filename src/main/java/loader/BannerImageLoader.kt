package loader

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.nb13.ht.ui.widget.banner.XBanner
import transform.CornerType
import transform.RoundedCornersTransform

/**
 * Loads one banner picture with 5dp rounded corners; the default cover shows while it loads.
 */
class BannerImageLoader : XBanner.ImageLoader {
    override fun loadImage(imageView: ImageView, url: String) {
        val radius = (imageView.resources.displayMetrics.density * 5).toInt()
        Glide.with(imageView).load(url)
            .placeholder(R.mipmap.ic_img_default)
            .error(R.mipmap.ic_img_default)
            .transform(RoundedCornersTransform(radius, CornerType.ALL))
            .into(imageView)
    }
}
