/*
 * Shows a fixed-size dialog that downloads an APK to a set local path with OkDownload, switching
 * between a download button and a progress bar with percent text. initView resets the pause flag
 * and the bar, and wires the download and close actions. On first view it also builds a single
 * DownloadTask that writes into a freshly emptied target file. Assigning isDownload drives the
 * visible widgets through setDownloadState, and dismiss cancels any task. Back and outside taps
 * cannot close the dialog, so it closes only through its own controls or dismiss.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.nb13.ht.R
import com.nb13.ht.databinding.DialogDownloadBinding
import com.nb13.ht.modle.AppPaths
import com.nb13.ht.utils.ViewTintUtils
import com.liulishuo.okdownload.DownloadTask
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import app.util.AppContextHolder
import app.prefs.AppSettings
import app.storage.FileUtils
import java.io.File
import java.util.ArrayList

class DownloadTTSApkDialog :
    com.nb13.ht.base.BaseDialogFragment(R.layout.dialog_download, false, false) {

    val binding: DialogDownloadBinding by viewBinding(DialogDownloadBinder())

    val fragmentHelper = com.nb13.ht.ui.dialog.DownloadTTSApkListener(this)

    /**
     * Null until the first initView builds it; later views of the same instance reuse it, and
     * dismiss cancels it but leaves the reference set.
     */
    var downloadTask: DownloadTask? = null
    /**
     * While true, updateProgress ignores every new value, so the bar and the percent text keep
     * what they last showed.
     */
    var progressPaused = false
    /**
     * Every assignment reapplies the layout, even when the value is unchanged.
     */
    var isDownload = false
        set(value) { field = value; setDownloadState(value) }

    fun setOnClickListener(lis: com.nb13.ht.ui.dialog.DialogDismissCallback) {
        // The listener is not kept.
    }

    override fun dismiss() {
        val task = downloadTask
        if (task != null) {
            // Removes the task from the download queue
            task.cancel()
        }
        super.dismiss()
    }

    override fun initView(view: View) {
        progressPaused = false
        val binding = this.binding
        binding.pb.progress = 0
        AppContextHolder.setClickListener(binding.tvDownload, DownloadEnqueueAction(this))
        AppContextHolder.setClickListener(binding.ivClose, CancelDownloadClickAction(this))

        // The task is built only once per instance, so the target file is recreated only on the
        // first view.
        if (downloadTask == null) {
            FileUtils.createDirectory(AppPaths.ttsDirPath)
            // The !! throws NullPointerException when no service path is stored.
            val url = AppSettings.bdTTSServicePath!!
            val ttsFile = File(AppPaths.ttsApkFilePath)
            // Both branches leave an empty file at the target path: an existing file is deleted
            // and recreated, and a missing one gets its parent directory first.
            if (!ttsFile.exists()) {
                val parent = ttsFile.parent
                if (parent != null) FileUtils.createDirectory(parent)
                ttsFile.createNewFile()
            } else {
                ttsFile.delete()
                ttsFile.createNewFile()
            }
            val mapUri = Uri.fromFile(ttsFile)
            // Progress callbacks come at most every 200 ms, run on the UI thread, and use one
            // connection.
            downloadTask = DownloadTask.Builder(url, mapUri).setMinIntervalMillisCallbackProcess(200).setAutoCallbackToUIThread(true).setConnectionCount(1).build()
        }
        // This call bypasses the isDownload setter, so the view opens in the idle layout while the
        // field keeps its old value.
        setDownloadState(false)
    }

    /**
     * true hides the download button and shows the bar and percent text; false does the reverse
     * and also resets the progress to 0.
     */
    fun setDownloadState(downloading: Boolean) {
        if (downloading) {
            val tvDownload = binding.tvDownload
            ViewTintUtils.setInvisible(tvDownload)
            val pb = binding.pb
            ViewTintUtils.setVisible(pb)
            val tvProgress = binding.tvProgress
            ViewTintUtils.setVisible(tvProgress)
        } else {
            val tvDownload = binding.tvDownload
            ViewTintUtils.setVisible(tvDownload)
            val pb = binding.pb
            ViewTintUtils.setInvisible(pb)
            val tvProgress = binding.tvProgress
            ViewTintUtils.setInvisible(tvProgress)
            // This reset is skipped while progressPaused is true, because updateProgress returns
            // early.
            updateProgress(0)
        }
    }

    fun updateProgress(progress: Int) {
        if (progressPaused) return
        binding.pb.progress = progress
        val format = getString(R.string.downing_tips)
        // The percent sign is appended after formatting, so the resource string does not need to
        // escape it; for example, 42 gives the formatted tip followed by "%".
        binding.tvProgress.text = String.format(format, progress) + "%"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogCenter)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.dimAmount = 0.5f
            params.gravity = Gravity.CENTER
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
        val df = dialog
        if (df != null) {
            // Neither the back key nor an outside tap can close the dialog.
            df.setCancelable(false)
            df.setCanceledOnTouchOutside(false)
        }
        // Logged on every onStart, so it fires again each time the dialog becomes visible.
        Analytics.logEvent("read_listen_down_show", emptyMap())
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
}
