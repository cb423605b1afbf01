/*
 * Routes list item clicks by kind. Kind 0 stores the clicked FeedBack as the bug report dialog's
 * selection. Any other kind passes the ChooseOne, the position and the dialog's requestCode to the
 * choose-one dialog's listener, then logs the picked cache option.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.base.BaseDialogFragment
import com.app.base.adapter.ItemClickListener
import com.nb13.ht.data.net.ChooseOne
import com.nb13.ht.data.net.FeedBack

class ChooseItemClickListener(val owner : BaseDialogFragment,
                              /**
                               * 发挥不同作用，更改操作对象采用类型辨识即可
                               */
                              val kind : Int) : ItemClickListener{

    override fun onItemClick(
        position: Int,
        data: Any
    )  {
        when(kind){
            0 ->
            {
                // The cast throws ClassCastException if owner is not the dialog type that kind
                // expects.
                owner as BugReportDialog
                owner.feedBack = data as FeedBack
            }
            else ->  {
                owner as ListChooseOneDialog
                data as ChooseOne
                // With no selectionListener set, nothing is forwarded, but the event below is
                // still logged.
                owner.selectionListener?.run {
                    onChoose(owner.requestCode , position , data )
                }

                // Positions 0, 1 and 2 log the 50_chapter, remain and all options; any other
                // position logs nothing.
                position.let {
                    if( it == 0 ){
                        analytics.Analytics.logEvent("read_cache_click", mapOf("opt" to "50_chapter"))
                    } else if( it == 1){
                        analytics.Analytics.logEvent("read_cache_click", mapOf("opt" to "remain"))
                    }
                    else if( it == 2){
                        analytics.Analytics.logEvent("read_cache_click", mapOf("opt" to "all"))
                    }

                }

            }

        }
    }

}
