/*
 * Supplies the host activity's ViewModelStore on demand; requireActivity throws if the fragment is
 * detached when invoked.
 */
package com.nb13.ht.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(fm: Fragment) : () -> ViewModelStore {
    private val fragment = fm

    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
