/*
 * Shows the books the user read most recently in a three-column grid and runs an edit mode with a
 * delete dialog. On each resume, loadHistory empties the adapter and refills it from the book
 * table ordered by last read, or shows an empty-state text instead. setDialogVisible switches
 * between the two modes: false enters selection mode, opens the delete dialog and posts 1 on an
 * event bus key; true leaves selection mode, closes the dialog and posts 0. onPause always calls
 * it with true, so editing never survives leaving the screen.
 */
package com.nb13.ht.ui.home

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.data.appDb
import com.nb13.ht.databinding.FmHomeHistoryBinding
import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter
import com.zalratec.ui.book.DismissListener
import com.nb13.ht.ui.dialog.HomeBookDeleteDialog
import com.nb13.ht.utils.viewbindingdelegate.viewBinding

class HomeHistoryFragment : BaseFragment(R.layout.fm_home_history) {

    private val binding by viewBinding(FmHomeHistoryBinding::bind)
    /**
     * Built on first use, which needs the fragment attached because it reads the context and the
     * activity; initView is the first place that touches it.
     */
    val adapter by lazy { HomeHistoryRvAdapter(requireContext(), requireActivity()) }
    val deleteDialog by lazy { HomeBookDeleteDialog() }

    override fun initView(view: View) {
        binding.rv.run {
            // Three columns, vertical scrolling, not reversed.
            layoutManager = GridLayoutManager(this@HomeHistoryFragment.context, 3, GridLayoutManager.VERTICAL, false)
            adapter = this@HomeHistoryFragment.adapter
        }

        binding.tvTips.run {
            setText(getString(R.string.near_read_30))
        }

        adapter.run {
            setListener(HistorySelectionListener(this@HomeHistoryFragment))
        }

        // The dismiss and click listeners are attached once here; the dialog itself is shown only
        // from setDialogVisible(false).
        deleteDialog.run {
            setOnDismissListener(DismissListener(this@HomeHistoryFragment, 2))
            setOnClickListener(HomeActionListener(this@HomeHistoryFragment, 1))
        }
    }

    val historyDialogLazy = lazy(HomeHistoryAdapterFactory(this))
    internal val historyDialogLazy2 = lazy(HomeHistoryListAdapterFactory(this))

    fun setDialogVisible( show: Boolean) {

        if (show) {
            // Only an adapter that is editing is switched to mode 1, so a list that is not editing
            // is left as it is.
            if (adapter.isEditing) {
                adapter.setSelectMode(1)
            }

            // A dialog fragment's dialog is null until it has been shown, so the null check and
            // the isShowing check keep dismiss from running on a dialog that is not on screen.
            if (deleteDialog.dialog != null) {
                val dialog: Dialog? = deleteDialog.dialog
                if (dialog != null && dialog.isShowing) {
                    deleteDialog.dismiss()
                }
            }

            LiveEventBus.get<Int>("big_home_more23091701").post(0)
        } else {
            LiveEventBus.get<Int>("big_home_more23091701").post(1)
            adapter.setSelectMode(0)
            deleteDialog.show(requireActivity().supportFragmentManager, "HomeHistoryFragment")
        }
    }

    fun loadHistory() {
        // Cleared first so that each resume replaces the list rather than appending to it.
        adapter.clearItems()
        val list = appDb.book2Dao.selectByLastRead()
        // A null result and an empty list both lead to the empty-state text.
        if(list == null || list.isEmpty()) {
            binding.lfl.showText(getString(R.string.no_his))
        } else {
            binding.lfl.hide()
            adapter.addItems(list)
        }
    }

    override fun onPause() {
        super.onPause()
        setDialogVisible(true)
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }
}
