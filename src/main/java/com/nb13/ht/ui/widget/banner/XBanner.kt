/*
 * A picture carousel built on a ViewPager. refresh builds a new adapter over itemCount and
 * imageUrls. turnPage advances one page and reposts itself every 3000ms, wrapping from the last
 * item back to the first. Attaching and refresh restart this timer, and detaching stops it.
 * switchBannerBean opens a detail or web screen with banner_url as the "arg1" extra.
 */
package com.nb13.ht.ui.widget.banner

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.nb13.ht.data.net.RecBanner
import com.nb13.ht.ui.h5.ShowH5Activity
import com.zalratec.ui.book.BookDetailActivity

/**
 * Picture carousel: shows [imageUrls] through [imageLoader], turns the page every 3 s while
 * attached and reports taps to [onItemClickListener].
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnItemClickListener {
        fun onItemClick(banner: XBanner, model: Any?, view: View, position: Int)
    }

    fun interface ImageLoader {
        fun loadImage(imageView: ImageView, url: String)
    }

    var imageLoader: ImageLoader? = null
    var imageUrls: List<String> = emptyList()
    /**
     * Set apart from imageUrls. The adapter reads imageUrls[position] for every position below
     * itemCount, so itemCount must not exceed imageUrls.size.
     */
    var itemCount = 0
    var onItemClickListener: OnItemClickListener? = null

    private val pager = ViewPager(context)
    private val turnPage = object : Runnable {
        override fun run() {
            if (itemCount > 1) {
                // With 3 items, page 2 wraps to 0. With 0 or 1 item the timer keeps running but
                // never turns the page.
                pager.currentItem = (pager.currentItem + 1) % itemCount
            }
            postDelayed(this, 3000)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Call this after setting imageUrls, itemCount and imageLoader; setting a new adapter makes
     * the pager rebuild its pages.
     */
    fun refresh() {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = itemCount

            override fun isViewFromObject(view: View, obj: Any) = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val image = ImageView(container.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                imageLoader?.loadImage(image, imageUrls[position])
                image.setOnClickListener {
                    // The model passed to the listener is the image URL.
                    onItemClickListener?.onItemClick(this@XBanner, imageUrls[position], it, position)
                }
                container.addView(image)
                return image
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // Removing before posting leaves one pending turn and restarts the 3 s wait.
        removeCallbacks(turnPage)
        postDelayed(turnPage, 3000)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(turnPage)
        postDelayed(turnPage, 3000)
    }

    override fun onDetachedFromWindow() {
        // Stops the self-reposting loop while the view is off screen.
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Opens the banner's target: type 1 names a book id (its detail page), any other type a
         * web address.
         */
        @JvmStatic
        fun switchBannerBean(bean: RecBanner, banner: XBanner, holder: RecyclerView.ViewHolder) {
            val context = banner.context
            val intent = if (bean.banner_type == 1) {
                Intent(context, BookDetailActivity::class.java)
            } else {
                Intent(context, ShowH5Activity::class.java)
            }
            // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity.
            context.startActivity(intent.putExtra("arg1", bean.banner_url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
