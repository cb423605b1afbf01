/*
 * Suspend callable bound to a fragment, invoked with a coroutine scope and the error that was
 * thrown.
 */
package com.nb13.ht.ui.home

import kotlinx.coroutines.CoroutineScope

class HomeFragmentFlowErrorHandler(private val fragment: MyFragment) {

	suspend operator fun invoke(it: CoroutineScope, throwable: Throwable) {
		val tag = fragment.tag
	}
}
