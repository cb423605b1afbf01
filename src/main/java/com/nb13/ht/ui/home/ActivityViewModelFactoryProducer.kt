/*
 * Returns the default view model factory of the fragment's host activity, read at call time;
 * requireActivity throws if the fragment is detached.
 */
package com.nb13.ht.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
