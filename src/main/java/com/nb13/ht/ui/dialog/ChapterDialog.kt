/*
 * Shows a book's chapter list as a dimmed side panel anchored to the start edge of the screen.
 * initView gets the dialog to fill from the callback given to setOnClickListener, so that callback
 * must be set before the view is created. It loads the book and its chapters from appDb and
 * dismisses when either is missing or the list is empty. RvAdapter marks each row as the current
 * chapter, a cached chapter or neither. Tapping a row reports its position and chapter to the
 * callback and closes the panel.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.nb13.ht.base.Shared
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.nb13.ht.data.appDb
import com.nb13.ht.data.entities2.Book2
import com.nb13.ht.data.entities2.Chapter3
import com.nb13.ht.databinding.DialogChapterBinding
import com.nb13.ht.databinding.ItemRvDialogChapterBinding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

// 列表
class ChapterDialog(@JvmField val bookId: String) :
    BaseDialogFragment(R.layout.dialog_chapter, false, false) {
    private val binding by viewBinding(DialogChapterBindingFactory())
    /**
     * Stays null until setOnClickListener is called; without it initView fills nothing and the
     * panel shows no rows.
     */
    private var clickListener: DialogValueCallback? = null

    fun setOnClickListener(clickListener: DialogValueCallback) {
        this.clickListener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, so it runs here in onCreate
        // rather than in onStart.
        setStyle(STYLE_NO_FRAME, R.style.DialogTwo)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val lp = attributes
            lp.dimAmount = .5f
            lp.gravity = Gravity.START
            // The panel is 55 dp narrower than the stored width, leaving a strip on the far side
            // whose taps cancel the dialog; for example, 1080 px at 3x density gives 1080 − 165 =
            // 915 px.
            lp.width = Shared.appStorage.width - cache.dp2px(55f)
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = lp
        }
        dialog?.run {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun initView(v: View) {
        // 状态栏深色字体，导航栏着色并隐藏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.c3)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // 由外部提供需要初始化的目录弹窗
        val d = clickListener?.getDialog()
        // The dialog being configured comes from the callback and need not be this instance, so
        // all view and data work below goes through d.
        if (d != null) {
            val title = d.binding.llTitle
            val lp = title.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(d.cache.dp2px(10f), d.cache.statusBarHeight, 0, 0)
            title.layoutParams = lp

            val book: Book2? = appDb.book2Dao.selectByIdInDel(d.bookId)
            // A missing book closes the dialog without logging the catalog event.
            if (book == null) {
                d.dismiss()
            } else {
                val list: List<Chapter3>? = appDb.chapter3Dao.queryByBookId(d.bookId)
                // A null or empty chapter list also dismisses, and the return skips the analytics
                // event.
                if (list.isNullOrEmpty()) {
                    d.dismiss()
                    return
                }

                d.binding.run {
                    llTitle.setOnClickListener { d.dismiss() }

                    val lm = LinearLayoutManager(d.context)

                    rv.layoutManager = lm
                    // The adapter is built as d's inner class with the loaded book, so each bind
                    // compares rows against book.last_read_chapter.
                    val adapter = d.RvAdapter(d.requireContext(), book).apply {
                        // 先设置 Book2 数据，再设置列表数据
                        addItems(list)
                    }

                    rv.adapter = adapter

                    // 滚动到当前阅读章节
                    rv.scrollToPosition(book.last_read_chapter - 2)
                }
                // Logged only after the list has been filled.
                Analytics.logEvent("read_catalog_show", mapOf("bookid" to d.bookId))
            }
        }

    }


    // inner 关键字，让 RvAdapter 持有外部类 ChapterDialog 的引用
    inner class RvAdapter(context: Context, private val book: Book2) :
        BaseRvAdapter<Chapter3>(context) {
        /**
         * The three row colours are resolved once per adapter rather than on every bind.
         */
        private val action1Color = ContextCompat.getColor(context, R.color.c6)
        private val action2Color = ContextCompat.getColor(context, R.color.c19)
        private val action3Color = ContextCompat.getColor(context, R.color.c16)

        inner class MyVh(binding: ItemRvDialogChapterBinding) :
            BaseVh<String, ItemRvDialogChapterBinding>(binding)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return MyVh(ItemRvDialogChapterBinding.inflate(inflater))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as MyVh
            val item = items[position]
            vh.binding.run {
                tv.text = item.title
                // Negative values are clamped to 0, so last_read_chapter −1 highlights the row
                // whose book_index is 0.
                val current = if (book.last_read_chapter > 0) book.last_read_chapter else 0
                // Branch order matters: the current chapter wins even when it is cached. With
                // current 3, a cached item with book_index 3 still gets the cir_c6 dot and c6
                // text.
                when {
                    item.book_index == current -> {
                        iv.setImageResource(R.drawable.cir_c6)
                        tv.setTextColor(action1Color)
                    }

                    item.isCached -> {
                        iv.setImageResource(R.drawable.cir_c2)
                        tv.setTextColor(action2Color)
                    }

                    else -> {
                        iv.setImageResource(R.drawable.cir_c2_w1)
                        tv.setTextColor(action3Color)
                    }
                }
                root.setOnClickListener {
                    // The position passed is the one captured when this row was bound.
                    clickListener?.onChapterClick(position, item)
                    // dismiss() resolves to the enclosing ChapterDialog, which is d, because the
                    // adapter was created as d.RvAdapter.
                    dismiss()
                }
            }
        }
    }

}
