package com.nb13.ht.ui.book.read.page

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.nb13.ht.databinding.ViewBookPageBinding
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.book.read.page.entities.TextChapter
import com.nb13.ht.ui.book.read.page.entities.TextPage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One page of the reader: chapter title, time and battery on top, the text, page and chapter
 * progress below.
 */
class PageView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = ViewBookPageBinding.inflate(LayoutInflater.from(context), this, true)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val headerHeight: Int get() = binding.contentTextView.top

    init {
        upBg()
        upContent()
        upTime()
    }

    fun upBg() {
        setBackgroundColor(Color.parseColor(ReadBookConfig.durConfig.curBgStr()))
    }

    /** Applies the tip colour to header and footer and redraws the text. */
    fun upContent() {
        val color = ReadBookConfig.durConfig.tipColor
        binding.tvHeaderLeft.setTextColor(color)
        binding.tvHeaderRight.setColor(color)
        binding.tvFooterLeft.setTextColor(color)
        binding.tvFooterRight.setTextColor(color)
        binding.contentTextView.invalidate()
    }

    fun upTime() {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
        binding.tvHeaderRight.showLevel(level, timeFormat.format(Date()))
    }

    fun refreshContentDur() {
        upTime()
        binding.contentTextView.invalidate()
    }

    /**
     * Shows page of chapter; without a chapter the page shows ChapterReader's message, if any.
     */
    fun setContent(chapter: TextChapter?, page: TextPage?) {
        binding.contentTextView.setContent(page)
        if (chapter == null || page == null) {
            binding.tvHeaderLeft.text = ChapterReader.source
            binding.tvFooterLeft.text = null
            binding.tvFooterRight.text = null
            return
        }
        binding.tvHeaderLeft.text = chapter.title
        binding.tvFooterLeft.text = "${page.index + 1}/${chapter.pageSize}"
        val percent = 100f * (chapter.position + (page.index + 1f) / chapter.pageSize) / chapter.chapterSize.coerceAtLeast(1)
        binding.tvFooterRight.text = String.format(Locale.US, "%.1f%%", percent)
    }

    companion object {
        fun release(page: PageView) {
            page.binding.contentTextView.setContent(null)
        }
    }
}
