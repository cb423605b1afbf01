/*
 * Creates the read-end list adapter for the given activity on each invocation.
 */
package com.zalratec.ui.book

import com.nb13.ht.ui.adapter.ReadEndRvAdapter

internal class ReadEndAdapterFactory(
    private val activity: ReadEndActivity,
) : () -> ReadEndRvAdapter {
    override fun invoke(): ReadEndRvAdapter = ReadEndRvAdapter(activity)
}
