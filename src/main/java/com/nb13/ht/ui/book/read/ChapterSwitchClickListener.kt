/*
 * Handles the reading menu's previous and next chapter buttons: action 0 moves ChapterReader back
 * a chapter, and any other value moves it forward. If the move succeeds, the branch shows the
 * chapter-title label, restarts the menu's 10-second delayed task, refreshes read progress and
 * logs the click. If the move fails, it shows a first-chapter or last-chapter toast instead. Both
 * outcomes then post a "screenLockChange" event.
 */
package com.nb13.ht.ui.book.read

import analytics.Analytics
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.nb13.ht.R
import com.nb13.ht.databinding.ReadMenu2Binding
import com.nb13.ht.modle.ChapterReader
import com.nb13.ht.utils.setVisible
import com.nb13.ht.utils.ToastUtils

class ChapterSwitchClickListener(val binding: ReadMenu2Binding, val menu: ReadMenu2, val action: Int ): View.OnClickListener {

    override fun onClick(view: View) {
                when(action)
                {

                    0 -> { //前の章
                        // A false result skips the label update and shows the "first chapter"
                        // toast below.
                        if (ChapterReader.moveToPrevChapter(true,false,false)) {
                            val chapterLook = binding.tvChapterLook;
                            chapterLook.setVisible()
                            run {
                                // Removing the pending callback before posting keeps a single copy
                                // queued, so repeated clicks restart the 10000 ms countdown rather
                                // than stacking runs of delayRunnable.
                                val mainHandler = menu.mainHandler;
                                mainHandler.removeCallbacks(menu.delayRunnable);
                                mainHandler.postDelayed(menu.delayRunnable, 10000);
                            }

                            // Read after the move, so chapterIndex already points at the new
                            // chapter; it must be a valid index into chapterList2.
                            chapterLook.text =
                                menu.chapterList2[ChapterReader.chapterIndex].title
                            menu.updateReadProgress()
                            Analytics.logEvent("read_menu_click", mapOf("opt" to "chapter_pre"))
                        } else {
                            menu.activity?.run { ToastUtils.showToast(this, getString(R.string.is_chepter_first)) }
                        }
                        // Posted whether or not the move succeeded.
                        LiveEventBus.get<Unit>("screenLockChange").post(Unit)
                    }

                    else -> { //次の章
                        // Same sequence as the previous-chapter branch, but it logs "chapter_next"
                        // and toasts "last chapter" on failure.
                        if (ChapterReader.moveToNextChapter(true,false)) {
                            val chapterLook = binding.tvChapterLook;
                            chapterLook.setVisible()
                            run {
                                val mainHandler = menu.mainHandler;
                                mainHandler.removeCallbacks(menu.delayRunnable);
                                mainHandler.postDelayed(menu.delayRunnable, 10000);
                            }

                            chapterLook.text =
                                menu.chapterList2[ChapterReader.chapterIndex].title
                            menu.updateReadProgress()
                            Analytics.logEvent("read_menu_click", mapOf("opt" to "chapter_next"))
                        } else {
                            menu.activity?.run { ToastUtils.showToast(this, getString(R.string.is_chepter_last)) }
                        }
                        LiveEventBus.get<Unit>("screenLockChange").post(Unit)
                    }
                }
    }
}
