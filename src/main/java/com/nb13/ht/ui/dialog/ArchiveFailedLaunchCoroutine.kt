/*
 * Starts the selection delete and the bookshelf update as sibling jobs, returning only the second.
 */
package com.nb13.ht.ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun ArchiveFailedDialog.launchArchiveFailed(scope: CoroutineScope): Job {
    scope.launch { refreshArchiveFailed() }
    return scope.launch { updateBookShelf() }
}
