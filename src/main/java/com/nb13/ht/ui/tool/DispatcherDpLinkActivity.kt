/*
 * Routes an incoming deep link to one of two outcomes. The link path, minus its leading slash,
 * either opens a sync dialog or is reduced to a code that is saved in app settings, and the
 * activity then closes. initData and onNewIntent both feed handleIntent, and every exit goes
 * through finish.
 */
package com.nb13.ht.ui.tool

import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.prefs.AppSettings
import app.util3.IntentUtils
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.databinding.ActivityDplinkBinding
import com.nb13.ht.ui.dialog.SyncBookDialog
import com.zalratec.ui.book.DismissListener

class DispatcherDpLinkActivity : BaseActivity<ActivityDplinkBinding>() {

    /**
     * Passing false keeps the inflater from calling setContentView itself.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DplinkBindingInflater(this, false))

    private val syncBookDialog: SyncBookDialog by lazy(SyncBookDialogFactory)

    /**
     * Hides the loading frame before closing. When this activity was the task root, the splash
     * screen is then started in a new task, so the app reopens there instead of just closing.
     */
    override fun finish() {
        binding.loadingFrame.hide()
        super.finish()
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun initData() {
        if (intent.data == null) finish() else handleIntent(intent)
        binding.loadingFrame.show()
    }

    fun handleIntent(intent: Intent?) {
        intent ?: return
        val uri = intent.data ?: return
        val uriStr = uri.toString()
        val scheme = uri.scheme ?: ""
        val authority = uri.host ?: ""
        val path = uri.path
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        // Path without its leading "/"
        val substring = path.substring(1, path.length)
        // A positive first use time selects the dialog branch, and a dialog that reports it was
        // not shown closes the activity. Otherwise the extracted code is stored as a ThirdAppSync
        // with false, and the activity closes at once.
        if (AppSettings.firstUseTime > 0) {
            syncBookDialog.setOnDismissListener(
                DismissListener(this, 3)
            )
            val isShow = syncBookDialog.showSyncDialog(substring, supportFragmentManager, "DispatcherDpLinkActivity")
            if (isShow) {
                binding.loadingFrame.hide()
            } else finish()
        } else {
            val code = IntentUtils.extractCode(substring)
            AppSettings.setAppSyncBook(ThirdAppSync(code, false))
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun getViewBinding() = binding
}
