/*
 * Creates the fragment's list adapter from its context and its isMan flag.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.ui.adapter.ClassificationRvAdapter

internal class ClassificationAdapterFactory(private val fragment: ClassificationFm) :
    () -> ClassificationRvAdapter {
    override fun invoke() = ClassificationRvAdapter(fragment.requireContext(), fragment.isMan)
}
