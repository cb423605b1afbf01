/*
 * Shows a bottom panel with three clickable rows and a delete label that can show a highlighted
 * count. Each row gets its own HomeBookDeleteClickListener carrying this dialog and an index from
 * 0 to 2. The callback passed to setOnClickListener is kept in clickListener. The window is not
 * touch-modal and has no dim, so the screen behind stays visible and keeps taking touches outside
 * the panel.
 */
package com.nb13.ht.ui.dialog

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogHomeBookDeleteBinding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class HomeBookDeleteDialog :
    com.nb13.ht.base.BaseDialogFragment(R.layout.dialog_home_book_delete) {

    val binding: DialogHomeBookDeleteBinding by viewBinding(HomeBookDeleteBindingFactory())

    /**
     * A count of zero or less shows the plain delete label; otherwise the formatted count text is
     * shown with the first match of the count's digits colored.
     */
    fun updateCountText(count: Int) {
        if (count <= 0) {
            binding.tvDelete.text = getString(R.string.delete)
        } else {
            val tv = binding.tvDelete
            val c = requireContext()
            val resFormat = getString(R.string.del_count)
            val formatted = String.format(resFormat, count)
            val highlight = count.toString()
            val sb = SpannableStringBuilder(formatted)
            // For example, with count 12, start is the index of the first "12" in the formatted
            // text and end is start + 2; if the digits are not found, start is -1 and no color is
            // applied.
            val start = formatted.indexOf(highlight, 0, false)
            val end = highlight.length + start
            if (end != 0 && start != -1) {
                sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(c, R.color.c6)), start, end, 34)
            }
            tv.text = sb
        }
    }

    override fun initView(view: View) {
        val binding = this.binding
        binding.ll1.setOnClickListener(HomeBookDeleteClickListener(this, 0))
        binding.ll2.setOnClickListener(HomeBookDeleteClickListener(this, 1))
        binding.ll3.setOnClickListener(HomeBookDeleteClickListener(this, 2))
    }

    fun setOnClickListener(lis: com.nb13.ht.ui.dialog.DialogConfirmCallback) {
        clickListener = lis
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            // Touches outside the window pass through to what lies behind, and because outside
            // taps do not cancel, they never close this panel.
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            val params = window.attributes
            params.dimAmount = 0.0f
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        val df = dialog
        if (df != null) {
            // The back key can still close it.
            df.setCancelable(true)
            df.setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Set only through setOnClickListener; it stays null until then.
     */
    var clickListener: com.nb13.ht.ui.dialog.DialogConfirmCallback? = null
}
