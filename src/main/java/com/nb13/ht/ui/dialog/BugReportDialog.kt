/*
 * Dialog for reporting a problem with a book chapter. It shows feedback types in a RecyclerView
 * above a text input and a submit button. The types are loaded asynchronously only when the
 * adapter is still empty. RvAdapter draws each FeedBack with a chosen or unchosen icon and sends
 * row taps to ClickActionListener with code 2. Submit goes through ItemClickListener2 with code
 * 10. dismiss clears the input before closing, and onStart pins the window to the bottom at full
 * width.
 */
package com.nb13.ht.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ClickActionListener
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.FeedBack
import com.nb13.ht.databinding.ItemRvListDialogBinding
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class BugReportDialog(
    val bookId: String = "1",
    var chapterId: String = "1"
) :
    BaseDialogFragment(R.layout.dialog_list_choose_input) {

    private val binding by viewBinding(ListChooseInputBindingFactory())
    /**
     * Built by BugReportAdapterInitializer on first use in initView, so loaded items outlive a
     * recreated view of the same instance.
     */
    val adapter by lazy { BugReportAdapterInitializer(this).createAdapter() }
    var feedBack: FeedBack? = null

    override fun initView(view: View) {
        binding.tvTitle.text = getString(R.string.report_bug)
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = adapter

        //取消
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // Code 10, the binding and this dialog let ItemClickListener2 read the input and act as
        // the submit handler.
        binding.tvSubmit.setOnClickListener(ItemClickListener2(10, binding, this))

        // 列表为空时异步加载反馈类型
        if (adapter.items.isEmpty()) {
            // A successful result goes to feedBackListLoadedCoroutine, and any failure is passed
            // to BugReportErrorHandler for this dialog.
            ScopedTask.async { feedBackListCoroutine() }
                .onSuccess { feedBackListLoadedCoroutine(it) }
                .onError { BugReportErrorHandler(this@BugReportDialog).handleError() }
        }
    }


    override fun dismiss() {
        // Clears the typed text before closing, so the next showing of this same instance starts
        // with an empty input.
        binding.etInput.setText("")
        super.dismiss()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        dialog?.let {
            it.setCancelable(true)  // 设置点击外部是否消失
            it.setCanceledOnTouchOutside(true)
        }
    }


    class RvAdapter(context: Context) :
        BaseRvAdapter<FeedBack>(context) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // inflate(inflater) has no parent, so the item root's layout params from XML are not
            // applied.
            return MyVh(ItemRvListDialogBinding.inflate(inflater))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as MyVh
            val item = items[position]
            vh.binding.run {
                tvTitle.text = item.report_name
                // The item's choose flag selects ic_choose when true and ic_un_choose when false,
                // so a rebind redraws the current selection.
                if (item.choose) {
                    ivChoose.setImageResource(R.mipmap.ic_choose)
                } else {
                    ivChoose.setImageResource(R.mipmap.ic_un_choose)
                }
                // Passes this adapter, the item, its position and code 2, so ClickActionListener
                // knows which row was tapped.
                rootView.setOnClickListener(ClickActionListener(this@RvAdapter, item, position, 2))
            }
        }
        class MyVh(binding: ItemRvListDialogBinding) :
            BaseVh<String, ItemRvListDialogBinding>(binding)
    }


}
