package com.nb13.ht.ui.dialog

// Failures while loading the package list are ignored.
fun DeleteAppDialog.handleDeleteAppError(e: Throwable) {
}
