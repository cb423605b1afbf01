/*
 * Shows a bottom-anchored confirmation sheet with a title, a message and two buttons, used for the
 * reader, home and profile screens. showDialog records a request code and blocks a second show
 * while `showing` is set; dismiss and onDismiss clear that flag. When the callback is a
 * CommConfigHandler, initView fills the texts through configure using a string set chosen by
 * `code`. It then wires both buttons to CommDialogClickListener with indexes 0 and 1.
 */
package com.nb13.ht.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import cn.hutool.core.text.CharSequenceUtil
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.nb13.ht.databinding.DialogCommConfigBinding
import com.zalratec.ui.book.ReadActivity
import com.nb13.ht.ui.home.HomeFragment
import com.nb13.ht.ui.home.MyFragment
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class CommConfigDialog :
    BaseDialogFragment(R.layout.dialog_comm_config) {
    private val binding by viewBinding(CommConfigBindingFactory())
    /**
     * The setter is private, so only setOnClickListener assigns it.
     */
    var clickListener: ChooseDialogCallback? = null
        private set
    /**
     * Holds 0 until showDialog sets it.
     */
    var requestCode: Int = 0
        private set
    /**
     * Set by showDialog and cleared on both dismissal paths, so the guard reopens however the
     * sheet closes.
     */
    private var showing = false
    fun setOnClickListener(clickListener: ChooseDialogCallback) {
        this.clickListener = clickListener
    }

    override fun initView(v: View) {
        (clickListener as? CommConfigHandler)?.run {
            when (code) {
                0 -> {
                    // Code 0 also relabels the right button as confirm; the left button keeps its
                    // layout text.
                    val activity = dialog as ReadActivity
                    configure(
                        activity.getString(R.string.add_shelf_tips_1),
                        activity.getString(R.string.add_shelf_tips_2),
                        btRight = activity.getString(R.string.dialog_confirm)
                    )
                }
                1 -> {
                    val fragment = dialog as HomeFragment
                    configure(
                        fragment.getString(R.string.delete),
                        fragment.getString(R.string.tips_delete)
                    )
                }
                else -> {
                    // Any code other than 0 or 1 falls here and casts to MyFragment.
                    val fragment = dialog as MyFragment
                    configure(
                        fragment.getString(R.string.clear_cache_tips_1),
                        fragment.getString(R.string.clear_cache_tips_2)
                    )
                }
            }
        }

        binding.btLeft.setOnClickListener(CommDialogClickListener(this, 0))
        binding.btRight.setOnClickListener(CommDialogClickListener(this, 1))
    }

    /**
     * 以指定请求码显示对话框，正在显示时不重复显示。
     * @param code 请求码
     * @param m FragmentManager
     * @param tag 对话框tag
     */
    fun showDialog(
        code: Int,
        m: FragmentManager,
        tag: String
    ) {
        // A repeat call while the sheet is shown is ignored, so the requestCode from the first
        // call stays in place.
        if (showing) {
            return
        }
        requestCode = code
        showing = true
        show(m, tag)
    }

    override fun dismiss() {
        showing = false
        super.dismiss()
    }

    /**
     * This covers closings that bypass dismiss(), such as a back press or an outside tap.
     */
    override fun onDismiss(dialog: DialogInterface) {
        showing = false
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val lp = attributes
            lp.dimAmount = .5f
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.y = 100 // 相对于gravity的偏移量， 单位为px
            attributes = lp

        }
        // An outside tap cancels the sheet, which reaches onDismiss and clears `showing`.
        dialog?.run{
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    fun configure(
        title: String?, content: String?,
        btLeft: String = "",
        btRight: String = ""){
        val b=binding
        // A null or empty title hides its view; for example, configure(null, "x") shows only the
        // message.
        if (CharSequenceUtil.isEmpty(title)){
            b.tvTitle.visibility=View.GONE
        }else{
            b.tvTitle.visibility=View.VISIBLE
            b.tvTitle.text=title
        }

        if (CharSequenceUtil.isEmpty(content)){
            b.tvContent.visibility=View.GONE
        }else{
            b.tvContent.visibility=View.VISIBLE
            b.tvContent.text=content
        }

        // An empty label leaves the button's current text, so the layout's default labels remain.
        if (!CharSequenceUtil.isEmpty(btLeft)){
            b.btLeft.text=btLeft
        }
        if (!CharSequenceUtil.isEmpty(btRight)){
            b.btRight.text=btRight
        }

    }

}
