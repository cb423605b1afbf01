/*
 * Dispatches a top-menu choice by menuType. Type 0 casts the fragment to HomeFragment and any
 * other type casts it to HomeHistoryFragment, so a mismatched fragment throws ClassCastException.
 * On the home shelf, index 0 opens the sort dialog, index 1 calls toggleMoreDialog(false) and
 * index 2 starts a refresh. Indexes 1 and 2 show a toast instead when the adapter has no items,
 * and each of the three logs an event. For history, only index 1 acts, with the same empty check.
 */
package com.nb13.ht.ui.home

import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.utils.ToastUtils
import popup.OnPopupItemClickListener

/**
 * 点击菜单
 */
class HomeMenuChoiceListener(
    val fragment: BaseFragment,
    val menuType: Int,
) : OnPopupItemClickListener {
    override fun onItemClick(index: Int) {
        when (menuType) {
            0 -> {
                val fmHome = fragment as HomeFragment
                // The home popup closes before the choice is handled, and this also happens for
                // indexes outside 0 to 2.
                fmHome.lazySecond.value.popupWindow.dismiss()
                when (index) {
                    0 -> {
                        fmHome.chooseDialog.show(fmHome.requireActivity().supportFragmentManager, HomeMenuChoiceListener::class.java.simpleName)
                        analytics.Analytics.logEvent("home_record_click", mapOf("opt" to "sort"))
                    }
                    1 -> {
                        if (fmHome.adapter.items.isNotEmpty()) {
                            fmHome.toggleMoreDialog(false)
                        } else {
                            ToastUtils.toastOnFragment(fmHome, fmHome.getString(R.string.book_shelf_dthave_book))
                        }
                        analytics.Analytics.logEvent("home_record_click", mapOf("opt" to "manage"))
                    }
                    2 -> {
                        if (fmHome.adapter.items.isNotEmpty()) {
                            // The refresh indicator is turned on in code here, because no pull
                            // gesture started this refresh.
                            fmHome.binding.srfl.isRefreshing = true
                            fmHome.refreshBooks()
                        } else {
                            ToastUtils.toastOnFragment(fmHome, fmHome.getString(R.string.book_shelf_dthave_book))
                        }
                        analytics.Analytics.logEvent("home_record_click", mapOf("opt" to "refresh"))
                    }
                }
            }
            else -> {
                val fmHome = fragment as HomeHistoryFragment
                if (index == 1) {
                    if (fmHome.adapter.items.isNotEmpty()) {
                        fmHome.setDialogVisible(false)
                    } else {
                        ToastUtils.toastOnFragment(fmHome, fmHome.getString(R.string.read_his_dhav_book))
                    }
                }
                // Unlike the home branch, the history popup closes after the choice is handled,
                // for every index.
                fmHome.historyDialogLazy2.value.popupWindow.dismiss()
            }
        }
    }
}
