/*
 * Base dialog fragment that inflates the given layout, hands the created view to initView, and
 * cancels its main-thread coroutine scope on destroy. Constructor flags select a frameless
 * DialogOne style and, for bottom use, a full-width, undimmed window pinned to the bottom that
 * cannot be cancelled. A dismiss listener set from outside is called after the framework's own
 * dismiss handling.
 */
package com.nb13.ht.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.nb13.ht.R
import com.nb13.ht.help.cache.BookCacheManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseDialogFragment(
    layoutId: Int,
    val useBottom: Boolean = false,
    val dialogStyle: Boolean = true
) : DialogFragment(layoutId), CoroutineScope by MainScope() {

    @JvmField
    val tag: String = this.javaClass.simpleName

    val cache: BookCacheManager = BookCacheManager.getInstance()

    private var listener: DialogInterface.OnDismissListener? = null

    abstract fun initView(view: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (dialogStyle) {
            setStyle(STYLE_NO_FRAME, R.style.DialogOne)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        listener?.onDismiss(dialogInterface)
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are set here because the dialog window exists only once the dialog has
        // been created. A bottom dialog also ignores back presses and outside taps.
        if (useBottom) {
            dialog?.window?.let { dialogWindow ->
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                val windowLI = dialogWindow.attributes.apply {
                    dimAmount = 0.0f
                    gravity = Gravity.BOTTOM
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                dialogWindow.attributes = windowLI
            }

            dialog?.apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first lets show run again on an instance that is already
            // added. Any failure, e.g. after state has been saved, is swallowed and the dialog
            // simply does not appear.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Throwable) {
            e.message
        }
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.listener = listener
    }
}
