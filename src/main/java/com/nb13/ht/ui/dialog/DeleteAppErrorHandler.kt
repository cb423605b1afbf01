package com.nb13.ht.ui.dialog

import kotlinx.coroutines.CoroutineScope

// Failures while loading the package list are ignored.
fun DeleteAppDialog.handleDeleteAppError(e: Throwable) {
}

class DeleteAppErrorHandler(private val dialog: DeleteAppDialog) : suspend (CoroutineScope, Throwable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, e: Throwable) = dialog.handleDeleteAppError(e)
}
