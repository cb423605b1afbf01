package com.nb13.ht.ui.home

import com.nb13.ht.R
import com.nb13.ht.databinding.FmHomeMyBinding
import app.prefs.AppSettings

class ThemeLabelUpdater(
    private val binding: FmHomeMyBinding,
    private val fragment: MyFragment,
): (Boolean) -> Unit {
    /**
     * param is ignored; the label follows AppSettings.night as read at call time.
     */
    override fun invoke(param: Boolean) {
        binding.itemNight.tvValue.text = if(AppSettings.night){
            fragment.getString(R.string.night)
        }else{
            fragment.getString(R.string.day)
        }
    }
}
