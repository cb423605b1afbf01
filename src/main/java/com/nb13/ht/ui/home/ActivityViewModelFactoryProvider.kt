/*
 * Returns the host activity's default ViewModel factory when invoked, throwing if the fragment has
 * no activity.
 */
package com.nb13.ht.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
