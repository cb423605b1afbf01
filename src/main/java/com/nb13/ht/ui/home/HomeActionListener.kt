/*
 * Handles option picks from a dialog for two screens. Kind 0 drives HomeFragment and any other
 * kind drives HomeHistoryFragment; target is cast to that type, so a mismatched pairing throws
 * ClassCastException. Position 0 toggles select-all over the adapter items, 1 deletes the
 * selection, and 2 calls the fragment's dialog method. The home screen asks for confirmation
 * before deleting, while the history screen removes selected items at once.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.ui.dialog.DialogConfirmCallback
import com.nb13.ht.utils.ToastUtils

class HomeActionListener(val target: BaseFragment, val kind: Int): DialogConfirmCallback {
    override fun onOptionSelected(position: Int) {
        when (kind) {
            0 -> {
                when (position) {
                    0 -> (target as HomeFragment).run {
                        val adapter = this.adapter
                        // Taken once before the loop, so every item follows one branch. If all
                        // items are selected, or the list is empty (0 equals 0), each deleteStatus
                        // becomes 0; otherwise each becomes 1. For example, with 2 of 3 selected,
                        // all 3 are set to 1.
                        val isAllSelected = adapter.countSelected() == adapter.items.size
                        adapter.items.forEach {
                            if (isAllSelected) {
                                it.deleteStatus = 0
                            } else if (adapter.countSelected() == 0) {
                                it.deleteStatus = 1
                            } else {
                                it.deleteStatus = 1
                            }
                        }
                        // The listener hears of the change before notifyDataSetChanged redraws
                        // every row.
                        adapter.listener?.updateSelection()
                        adapter.notifyDataSetChanged()
                    }
                    1 -> (target as HomeFragment).run {
                        if (adapter.countSelected() > 0) {
                            // Deletion waits for confirm dialog 1; with nothing selected, a hint
                            // toast shows instead.
                            configDialog.showDialog(1, requireActivity().supportFragmentManager, HomeActionListener::class.java.simpleName)
                        } else {
                            ToastUtils.toastOnFragment(this, getString(R.string.delete_book_tips))
                        }
                    }
                    2 -> (target as HomeFragment).run {
                        toggleMoreDialog(true)
                    }
                }
            }
            else -> {
                when (position) {
                    0 -> (target as HomeHistoryFragment).run {
                        val adapter = this.adapter
                        // Same rule as the home branch, but here the listener refreshes the
                        // select-all icon.
                        val isAllSelected = adapter.countSelected() == adapter.items.size
                        adapter.items.forEach {
                            if (isAllSelected) {
                                it.deleteStatus = 0
                            } else if (adapter.countSelected() == 0) {
                                it.deleteStatus = 1
                            } else {
                                it.deleteStatus = 1
                            }
                        }
                        adapter.listener?.updateSelectAllIcon()
                        adapter.notifyDataSetChanged()
                    }
                    1 -> (target as HomeHistoryFragment).run {
                        if (adapter.countSelected() > 0) {
                            // Unlike the home screen, selected rows are removed at once with no
                            // confirmation, followed by setDialogVisible(true) and a deleted
                            // toast.
                            adapter.removeSelected()
                            setDialogVisible(true)
                            ToastUtils.toastOnFragment(this, getString(R.string.deled_his))
                        } else {
                            ToastUtils.toastOnFragment(this, getString(R.string.delete_book_tips))
                        }
                    }
                    2 -> (target as HomeHistoryFragment).run {
                        setDialogVisible(true)
                    }
                }
            }
        }
    }
}
