/*
 * Base fragment built from a layout id, exposing an abstract view model.
 */
package com.nb13.ht.base

import androidx.lifecycle.ViewModel

abstract class VMBaseFragment<VM : ViewModel>(layoutId: Int) : BaseFragment(layoutId) {

    abstract val viewModel: VM
}
