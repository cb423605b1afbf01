/*
 * Binds FmRankBinding to a fragment's already-created view; requireView throws when the fragment
 * currently has no view.
 */
package com.nb13.ht.ui.rank

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.nb13.ht.databinding.FmRankBinding

class RankFmBindingFactory : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment): ViewBinding =
        FmRankBinding.bind(fragment.requireView())
}
