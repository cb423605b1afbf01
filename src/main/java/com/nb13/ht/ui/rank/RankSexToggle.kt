/*
 * Handles a tap on the gender label: isMale and the label text flip separately, so the label's
 * current string, not isMale, chooses which text is shown next.
 */
package com.nb13.ht.ui.rank

import android.widget.TextView

import com.nb13.ht.R
import com.nb13.ht.databinding.ActivityRankBinding

// Flips the gender filter, reloads the ranking and jumps back to the first tab.
class RankSexToggle(
    private val activity: RankActivity,
    private val binding: ActivityRankBinding
) : (TextView) -> Unit {

    override fun invoke(it: TextView) {
        // Flipped before either branch calls loadRanks, so the reload uses the new gender.
        activity.isMale = !activity.isMale
        // Example: the label reads man, so it becomes woman; both branches then reload and
        // reselect tab 0.
        if (binding.sexText.text == activity.getString(R.string.man)){
            binding.sexText.text=activity.getString(R.string.woman)
            activity.loadRanks(activity.isMale)
            activity.rankTab = if (!activity.isMale) "tab_nv" else "tab_nan"
            binding.tabLayout.getTabAt(0)?.select()
        }else {
            binding.sexText.text=activity.getString(R.string.man)
            activity.loadRanks(activity.isMale)
            activity.rankTab = if (!activity.isMale) "tab_nv" else "tab_nan"
            binding.tabLayout.getTabAt(0)?.select()
        }
    }
}
