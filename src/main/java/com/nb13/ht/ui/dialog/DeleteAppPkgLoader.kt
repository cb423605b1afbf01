/*
 * Fetches a list of old app packages, preferring the network and falling back to the cache, and
 * picks one to offer for removal. The pick goes into the dialog's message, and the dialog is shown
 * only when that message ends up non-empty.
 */
package com.nb13.ht.ui.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.util3.IntentUtils
import kotlinx.coroutines.CoroutineScope
import rxhttp.wrapper.cahce.CacheMode
import com.nb13.ht.data.net.DeletePkgBean
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.utils.net.getRequest
import com.nb13.ht.utils.net.toAwaitResultData

suspend fun DeleteAppDialog.loadDeletePkgs(
        appDeletePkgMap: Map<String, String>,
        context: Context,
        sync: ThirdAppSync,
        manager: FragmentManager,
        tag: String
) {
    val list = getRequest("pub/api", mapOf("type" to "app-old"), false, false,
            CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE)
            .toAwaitResultData<DeletePkgBean>()
            .await()
            .list ?: return
    if (list.isEmpty()) return
    // An installed package wins at once. Otherwise, only when syncStatus is on, the first package
    // whose map value isn't a positive integer is chosen, e.g. "1" skips it while a missing value
    // or "0" picks it.
    for (pkg in list) {
        if (IntentUtils.isPackageInstalled(context, pkg)) {
            message = pkg
            break
        }
        if (sync.syncStatus) {
            if ((appDeletePkgMap[pkg]?.toIntOrNull() ?: 0) > 0) {
                // 已被删除标记
                continue
            } else {
                message = pkg
                break
            }
        }
    }
    // This one package name is never offered.
    if (message == "com.wbydq.txtreader") {
        message = ""
    }
    if (message.isNotEmpty()) {
        show(manager, tag)
    }
}

class DeleteAppPkgLoader(
        private val dialog: DeleteAppDialog,
        private val appDeletePkgMap: Map<String, String>,
        private val context: Context,
        private val sync: ThirdAppSync,
        private val manager: FragmentManager,
        private val tag: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
            dialog.loadDeletePkgs(appDeletePkgMap, context, sync, manager, tag)
}
