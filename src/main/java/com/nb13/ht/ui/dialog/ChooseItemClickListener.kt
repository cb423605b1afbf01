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
        // kind 0 expects a BugReportDialog with FeedBack items. Any other kind expects a
        // ListChooseOneDialog with ChooseOne items. A wrong pairing throws ClassCastException.
        when(kind){
            0 ->
            {
                owner as BugReportDialog
                owner.feedBack = data as FeedBack
            }
            else ->  {
                owner as ListChooseOneDialog
                data as ChooseOne
                owner.selectionListener?.run {
                    onChoose(owner.requestCode , position , data )
                }

                // Only positions 0, 1 and 2 are logged, each with its own label.
                position.let {
                    if( it == 0 ){
                        android.support.v4.media.b_2.v("opt", "50_chapter", "read_cache_click")
                    } else if( it == 1){
                        android.support.v4.media.b_2.v("opt", "remain", "read_cache_click")
                    }
                    else if( it == 2){
                        android.support.v4.media.b_2.v("opt", "all", "read_cache_click")
                    }

                }

            }

        }
    }

}
