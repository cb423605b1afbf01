/*
 * Serves one choice dialog for two screens, picked by mode: 0 drives chapter caching in
 * ReadActivity, and any other value drives bookshelf sorting in HomeFragment. onSelect builds and
 * shows the options, onChoose dismisses the dialog and acts on the picked index, and onCancel only
 * dismisses it.
 */
package com.zalratec.ui.book

import app.prefs.AppSettings
import com.nb13.ht.R
import com.nb13.ht.data.net.ChooseOne
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.ui.dialog.ChooseOneListener
import com.nb13.ht.ui.home.HomeFragment
import com.nb13.ht.utils.ToastUtils

/**
 * target must match mode, a ReadActivity for 0 and a HomeFragment otherwise, or the casts below
 * throw ClassCastException.
 */
class ChooseOneHandler(private val target: Any, private val mode: Int) : ChooseOneListener {
    override fun onCancel(reqCode: Int) {
        when (mode) {
            0 -> {
                val activity = target as ReadActivity
                activity.listChooseOneDialog.dismiss()
            }
            else -> {
                val fragment = target as HomeFragment
                fragment.chooseDialog.dismiss()
            }
        }
    }

    override fun onChoose(reqCode: Int, index: Int, data: ChooseOne) {
        when (mode) {
            0 -> {
                val activity = target as ReadActivity
                activity.listChooseOneDialog.dismiss()
                ToastUtils.showToast(activity, activity.getString(R.string.start_download))
                // Index follows the order of options built in onSelect, so the first option passes
                // 1 to cacheChapters, the second 2 and the third 3; any other index starts nothing
                // after the toast.
                when (index) {
                    0 -> {
                        ChapterReader.cacheChapters(activity, 1, true)
                    }
                    1 -> {
                        ChapterReader.cacheChapters(activity, 2, true)
                    }
                    2 -> {
                        ChapterReader.cacheChapters(activity, 3, true)
                    }
                }
            }
            else -> {
                val fragment = target as HomeFragment
                fragment.chooseDialog.dismiss()
                // Index 0 stores 0 and every other index stores 1; refreshData follows so the
                // shelf picks up the new order.
                AppSettings.bookShelfSort = if (index == 0) 0 else 1
                fragment.refreshData()
            }
        }
    }

    override fun onSelect(reqCode: Int) {
        when (mode) {
            0 -> {
                val activity = target as ReadActivity
                val items = ArrayList<ChooseOne>()
                items.add(ChooseOne(activity.getString(R.string.read_cache_after_50)))
                items.add(ChooseOne(activity.getString(R.string.read_cache_after_all)))
                items.add(ChooseOne(activity.getString(R.string.read_cache_all)))
                activity.listChooseOneDialog.showChoices(activity.getString(R.string.caching_chapter), items)
            }
            else -> {
                val fragment = target as HomeFragment
                val list = ArrayList<ChooseOne>()
                // Marks the option that matches the stored sort: 0 flags sort_by_read, and any
                // other value flags sort_by_update.
                val choose = AppSettings.bookShelfSort == 0
                list.add(ChooseOne(fragment.requireContext().getString(R.string.sort_by_read)).apply { this.choose = choose })
                list.add(ChooseOne(fragment.requireContext().getString(R.string.sort_by_update)).apply { this.choose = !choose })
                fragment.chooseDialog.showChoices(fragment.requireContext().getString(R.string.arrangement), list)
            }
        }
    }
}
