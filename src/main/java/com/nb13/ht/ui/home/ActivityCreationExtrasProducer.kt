/*
 * Supplies the CreationExtras used to build a view model: the given producer's result when one is
 * set, otherwise the host activity's default extras.
 */
package com.nb13.ht.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
	private val extrasProducer: (() -> CreationExtras)?,
	private val fragment: Fragment,
) : () -> CreationExtras {

	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
	}
}
