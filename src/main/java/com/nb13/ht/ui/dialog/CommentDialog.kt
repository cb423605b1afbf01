/*
 * Asks the user for a star rating, at most once a day, based on a stored timestamp. initView logs
 * a show event and routes the close button, the five stars and submit to CommentClickListener with
 * indexes 0 through 6. setRating fills the stars up to the given score, recolours submit, switches
 * its label and stores the score in mStarRating. reviewManager is built by ReviewManagerProvider
 * on first access.
 */
package com.nb13.ht.ui.dialog

import analytics.Analytics
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.nb13.ht.R
import com.nb13.ht.base.BaseDialogFragment
import com.nb13.ht.databinding.DialogCommentBinding
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import app.prefs.AppSettings

class CommentDialog : BaseDialogFragment(R.layout.dialog_comment) {
    private val binding by viewBinding(CommentBindingFactory())
    /**
     * Stays −1 until setRating runs; after that it holds the score exactly as passed.
     */
    var mStarRating = -1
    /**
     * Lazy, so the provider runs only when reviewManager.value is first read.
     */
    val reviewManager = lazy(ReviewManagerProvider(this))

    /**
     * -1 means already rated and -2 switched off by the server; otherwise it shows a day after the
     * stored time.
     */
    fun showIfNeeded(manager: FragmentManager, tag: String?) {
        val last = AppSettings.lastCommentTime
        // 86,400,000 ms is 24 hours. For example, a stored time of 1,000 with a current time of
        // 50,000,000 is under a day apart, so nothing is shown.
        if (last < 0 || System.currentTimeMillis() - last < 86_400_000L) return
        show(manager, tag)
    }

    override fun initView(v: View) {
        Analytics.logEvent("dig_praise_show", null)
        binding.run {

            btLeft.setOnClickListener(CommentClickListener(this@CommentDialog,0))

            ivPraise1.setOnClickListener(CommentClickListener(this@CommentDialog,1))

            ivPraise2.setOnClickListener(CommentClickListener(this@CommentDialog,2))

            ivPraise3.setOnClickListener(CommentClickListener(this@CommentDialog,3))

            ivPraise4.setOnClickListener(CommentClickListener(this@CommentDialog,4))

            ivPraise5.setOnClickListener(CommentClickListener(this@CommentDialog,5))

            tvSubmit.setOnClickListener(CommentClickListener(this@CommentDialog,6))

        }

    }

    fun setRating(score: Int) {
        binding.run {
            ivMove.setGone()
            // Once any score is chosen, submit switches to the c6 tint and c5 text.
            val tintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.c6))
            tvSubmit.backgroundTintList = tintList
            tvSubmit.setTextColor(ContextCompat.getColor(requireContext(), R.color.c5))
            val resId = R.mipmap.ic_comment_star_un
            remove(resId, R.mipmap.ic_comment_star, score)
        }
    }

    /**
     * An extension on the binding so the star views can be reached directly; despite its name, it
     * sets images rather than removing them.
     */
    private fun DialogCommentBinding.remove(resId: Int, selected: Int, score: Int) {
        // Every star is reset first, so lowering the score clears stars that were filled before.
        ivPraise1.setImageResource(resId)
        ivPraise2.setImageResource(resId)
        ivPraise3.setImageResource(resId)
        ivPraise4.setImageResource(resId)
        ivPraise5.setImageResource(resId)
        for (i in 0..4) {
            // The check is inclusive. Score 2 fills the first three stars, a negative score fills
            // none, and anything above 4 fills all five.
            if (i <= score) {
                when (i) {
                    0 -> ivPraise1.setImageResource(selected)
                    1 -> ivPraise2.setImageResource(selected)
                    2 -> ivPraise3.setImageResource(selected)
                    3 -> ivPraise4.setImageResource(selected)
                    4 -> ivPraise5.setImageResource(selected)
                }
            }
        }
        // Only score 4, the fifth star, gets the good_comment label; every other score shows
        // question_add.
        if (score == 4) {
            tvSubmit.text = getString(R.string.good_comment)
        } else {
            tvSubmit.text = getString(R.string.question_add)
        }
        mStarRating = score
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val lp = attributes
            lp.dimAmount = .5f
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        // Back presses and outside taps close the dialog.
        dialog?.run{
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }
}
