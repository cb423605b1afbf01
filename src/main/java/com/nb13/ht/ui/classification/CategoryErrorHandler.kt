/*
 * Reports a failed category fetch, unless cached data already filled the screen.
 */
package com.nb13.ht.ui.classification

import com.nb13.ht.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class CategoryErrorHandler(
    private val cacheOk: Ref.BooleanRef,
    private val activity: ClassificationActivity
) :
    suspend (CoroutineScope, Throwable) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope, e: Throwable) {
        // When the cacheOk flag is set, the error is silently dropped.
        if (!cacheOk.element) {
            activity.binding.lfl.showError(activity.getString(R.string.error_get_data))
        }
    }
}
