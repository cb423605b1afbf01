/*
 * Suspend callable bound to a fragment, invoked with a coroutine scope and a showDialog flag.
 */
package com.nb13.ht.ui.home

import kotlinx.coroutines.CoroutineScope

class HomeFragmentFlowCollector(private val fragment: MyFragment) {

	suspend operator fun invoke(it: CoroutineScope, showDialog: Boolean) {
		val tag: String = fragment.tag
	}
}
