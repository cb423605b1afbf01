/*
 * Shows a bottom sheet listing ChooseOne entries under an optional title, each row showing its
 * title and a chosen or unchosen icon. requestCode is passed back in every ChooseOneListener call,
 * so one listener can serve several dialogs. initView reports onSelect with that code as soon as
 * the view exists, and the cancel button reports onCancel. showChoices reads the binding, so it
 * can run only once the view has been created. It builds a fresh adapter each time and wires item
 * clicks through ChooseItemClickListener.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.hutool.core.text.CharSequenceUtil
import com.nb13.ht.R
import com.app.base.adapter.BaseRvAdapter
import com.app.base.adapter.BaseVh
import com.app.base.adapter.ClickActionListener
import com.nb13.ht.data.net.ChooseOne
import com.nb13.ht.databinding.DialogListChooseBinding
import com.nb13.ht.databinding.ItemRvListDialogBinding
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class ListChooseOneDialog(
    val requestCode: Int = 0
) : com.nb13.ht.base.BaseDialogFragment(R.layout.dialog_list_choose) {

    private val binding: DialogListChooseBinding by viewBinding(ListChooseBindingFactory())

    override fun initView(view: View) {
        // This fires on view creation, before any row is tapped; nothing happens if no listener is
        // set yet.
        selectionListener?.onSelect(requestCode)
    }

    fun showChoices(title: String?, items: ArrayList<ChooseOne>?) {
        val binding = this.binding
        // A null or empty title hides the title view; any other title shows it with that text.
        if (CharSequenceUtil.isEmpty(title)) {
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = title
        }
        binding.rv.layoutManager = LinearLayoutManager(getContext())
        // A new adapter replaces any earlier one, so each call shows only the items passed to that
        // call.
        val adapter = RvAdapter(requireContext())
        adapter.addItems(items)
        adapter.setOnItemClickListener(ChooseItemClickListener(this, 1))
        binding.rv.adapter = adapter
        binding.tvCancel.setOnClickListener { selectionListener?.onCancel(requestCode) }
        // Logged on every call, not once per dialog.
        Analytics.logEvent("read_cache_show", emptyMap())
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        val df = dialog
        if (df != null) {
            df.setCancelable(true)
            // Back, an outside tap, or the cancel button can all close the sheet.
            df.setCanceledOnTouchOutside(true)
        }
    }

    /**
     * Replaces any earlier listener; the cancel button reads the field when it is tapped, so a
     * later call still takes effect.
     */
    fun setOnClickListener(lis: ChooseOneListener) {
        selectionListener = lis
    }

    var selectionListener: ChooseOneListener? = null

    /**
     * Binds one row per ChooseOne; the row icon comes from the item's choose flag.
     */
    class RvAdapter(context: Context) :
        BaseRvAdapter<ChooseOne?>(context) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return com.nb13.ht.ui.dialog.ListChooseOneDialog.RvAdapter.MyVh(ItemRvListDialogBinding.inflate(inflater))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as com.nb13.ht.ui.dialog.ListChooseOneDialog.RvAdapter.MyVh
            // The !! below throws if the list holds a null at this position.
            val one = items[position]
            val binding = vh.binding as ItemRvListDialogBinding
            binding.tvTitle.text = one!!.title
            if (one.choose) {
                binding.ivChoose.setImageResource(R.mipmap.ic_choose)
            } else {
                binding.ivChoose.setImageResource(R.mipmap.ic_un_choose)
            }
            // Each row's click carries the adapter, the item, its position and the code 3.
            binding.root.setOnClickListener(ClickActionListener(this, one, position, 3))
        }

        /**
         * onBindViewHolder reads the binding back from this holder and casts it to the row binding
         * type.
         */
        class MyVh(binding: ItemRvListDialogBinding) :
            BaseVh<String?, ItemRvListDialogBinding>(binding)
    }
}
