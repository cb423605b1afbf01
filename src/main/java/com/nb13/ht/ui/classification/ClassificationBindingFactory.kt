/*
 * Binds FmClassificationBinding onto a fragment's already created view.
 */
package com.nb13.ht.ui.classification

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.nb13.ht.databinding.FmClassificationBinding

/**
 * Fragment ViewBinding 构造器：绑定 FmClassificationBinding 布局。
 */
class ClassificationBindingFactory : (Fragment) -> ViewBinding {

    /**
     * requireView throws when the fragment has no view yet, so invoke this only after the view
     * exists.
     */
    override fun invoke(fragment: Fragment): ViewBinding =
        FmClassificationBinding.bind(fragment.requireView())
}
