/*
 * Handles a tap on a category entry. The Boolean in the pair selects the male or female tree, and
 * the ClassificationType gives the entry's name and type. Type 0 opens the book list for that
 * category, with its subcategory names. Any other type opens the label screen. Both paths log the
 * same analytics event first.
 */
package com.nb13.ht.ui.classification

import analytics.Analytics
import android.content.Intent
import com.nb13.ht.data.net.ClassificationType
import com.nb13.ht.ui.label.LabelActivity
import app.util.AppContextHolder

internal class CategoryClickHandler(private val activity: ClassificationActivity) :
    (Pair<Boolean, ClassificationType>) -> Unit {
    override fun invoke(data: Pair<Boolean, ClassificationType>) {
        val cc = activity.categoryBean
        // Without a loaded category tree, the tap does nothing.
        if (cc != null) {
            val list = (if (data.first) cc.male else cc.female)
            val newList = arrayListOf<String>()
            list?.forEach {
                // Entries are matched by comparing cate_big with the converted entry name. Every
                // matching entry adds its cate_sub names, so duplicate matches add their names
                // again.
                if (it.cate_big == AppContextHolder.convertText(data.second.name)) {
                    it.cate_sub?.let { tl -> newList.addAll(tl) }
                }
            }

            // The analytics tab value comes from activity.isMan, not from data.first.
            if (data.second.type == 0) {
                Analytics.logEvent(
                    "cate_index_click", hashMapOf(
                        "tab" to if (activity.isMan) "nan" else "nv",
                        "opt" to data.second.name
                    )
                )

                val intent = Intent(activity, BookByClassificationActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // arg1 carries the subcategory list, arg2 the category name and arg3 the male
                    // flag.
                    putStringArrayListExtra("arg1", newList)
                    putExtra("arg2", data.second.name)
                    putExtra("arg3", data.first)
                }
                activity.startActivity(intent)
            } else {
                Analytics.logEvent(
                    "cate_index_click", hashMapOf(
                        "tab" to if (activity.isMan) "nan" else "nv",
                        "opt" to data.second.name
                    )
                )
                val intent = Intent(activity, LabelActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("arg1", data.second.name)
                    // For the label screen, arg2 is the string male or female rather than a
                    // Boolean.
                    putExtra("arg2", if (data.first) "male" else "female")
                }
                activity.startActivity(intent)
            }
        }
    }

}
