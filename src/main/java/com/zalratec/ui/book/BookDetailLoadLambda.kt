/*
 * Applies a book detail response to the detail screen. A code of 1 puts the page into a
 * maintenance state and returns. Otherwise the payload is stored in activity.people, where the
 * error handler also reads it, and a null payload closes the activity. For a real book it fills in
 * the cover, status badge, role colours, categories, counts, score, a relative update time and a
 * row of clickable tag chips, then hides lfl and logs book_info_show.
 */
package com.zalratec.ui.book

import analytics.Analytics
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.nb13.ht.R
import com.app.base.adapter.ItemClickListener2
import com.nb13.ht.data.net.RecPeople
import com.nb13.ht.databinding.ActivityBookDetailBinding
import com.nb13.ht.utils.setGone
import com.nb13.ht.utils.setInvisible
import com.nb13.ht.utils.net.ResultBodyData
import com.nb13.ht.utils.setVisible
import kotlinx.coroutines.CoroutineScope
import app.util2.DateTimeHelper
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.abs

/** 书籍详情加载 / Book detail loading (maintenance check + UI update). */
class BookDetailLoadLambda(
    private val activity: BookDetailActivity,
    private val binding: ActivityBookDetailBinding,
) : suspend (CoroutineScope, ResultBodyData<RecPeople>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, result: ResultBodyData<RecPeople>) {
        // 维护中 / code=1 → 维护模式 / under maintenance
        if (result.code == 1) {
            // The maintenance branch hides the finish badge, empty state, dividers and bottom
            // buttons and replaces the title. It still hides lfl so that the loading overlay does
            // not cover the page.
            val activityBinding = binding
            activityBinding.rlIsFinish.setGone()
            activityBinding.groupNodata.setGone()
            activityBinding.viewInterval1.setGone()
            activityBinding.viewLine2.setGone()
            activityBinding.llBt.setGone()
            activityBinding.tvTitle.text = activity.getString(R.string.book_maintenance)
            activityBinding.bgTop.setBackgroundResource(R.drawable.c5_to_c17)
            activityBinding.titleBar.ivRight.setImageResource(R.drawable.ic_more)
            binding.lfl.hide()
            return
        }
        // The payload is stored before the null check, so a null result also clears any earlier
        // people value before finish is called.
        activity.people = result.data
        val back = activity.people
        if (back == null) {
            activity.finish()
        } else {
            val context: Context = activity
            activity.refreshShelfStatus()
            Glide.with(activity).load(back.book_cover)
                .placeholder(R.mipmap.ic_img_default)
                .error(R.mipmap.ic_img_default)
                .into(binding.ivCover)
            binding.rlIsFinish.visibility = View.VISIBLE
            val isFinish = back.is_finish
            // Only an is_finish of exactly 1 counts as finished; any other value shows the serial
            // label with the c6 tint.
            if (isFinish == 1) {
                val rlIsFinishHz = binding.rlIsFinish
                val isFinishBgColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.c11))
                rlIsFinishHz.setBackgroundTintList(isFinishBgColor)
                binding.tvFinish.text = context.getString(R.string.finish)
            } else {
                binding.rlIsFinish.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.c6)))
                binding.tvFinish.text = context.getString(R.string.serial)
            }
            // Any book_role other than exactly "male", including null, gets the woman label and
            // the c5_to_c15 background.
            if (back.book_role == "male") {
                binding.bgTop.setBackgroundResource(R.drawable.c5_to_c14)
                binding.tvRole.text = context.getString(R.string.man)
            } else {
                binding.bgTop.setBackgroundResource(R.drawable.c5_to_c15)
                binding.tvRole.text = context.getString(R.string.woman)
            }
            binding.tvTitle.text = back.book_name
            binding.tvSmall1.text = back.cate_big
            val catSub = back.cate_sub
            // With no sub-category, tvSmall2 is made invisible rather than gone, so it keeps its
            // space in the layout.
            if (catSub != null && !catSub.isEmpty()) {
                binding.tvSmall2.setVisible()
                binding.tvSmall2.text = back.cate_sub
            } else {
                binding.tvSmall2.setInvisible()
                binding.tvSmall2.text = ""
            }
            binding.tvWordSize.text = back.word_size.toString() + context.getString(R.string.character)
            binding.tvAuthor.text = back.book_author
            val readViews = back.read_views.toString()
            if (readViews.isEmpty()) {
                binding.tvReadViews.text = "-"
            } else {
                binding.tvReadViews.text = readViews + context.getString(R.string.people)
            }
            binding.tvWordDaily.text = back.word_daily.toString() + context.getString(R.string.character)
            // book_score is on a ten-times scale. A score of 85 shows as 8.5 in tvScore and sets
            // the rating bar to 85 / 10 / 2 = 4.25.
            val scoreFloat = back.book_score.toFloat()
            val scoreCountFloat = 10.0f
            binding.ratingBar.rating = scoreFloat / scoreCountFloat / 2
            val scoreFormatted = back.book_score.toFloat() / scoreCountFloat
            binding.tvScore.text = scoreFormatted.toString() + context.getString(R.string.score)
            binding.tvLastChapter.text = back.chapter_last
            var timeText = ""
            val timeUpdate = back.time_update
            if (!timeUpdate.isNullOrEmpty()) {
                val format = Calendar.getInstance()
                format.time = Date(System.currentTimeMillis())
                try {
                    val todayDate = DateTimeHelper.getTodayDate(activity)
                    val dateFormat = DateTimeHelper.createDateTimeFormat(Locale.getDefault().language)
                    // If either date fails to parse, the error reaches the outer catch and the
                    // label stays empty.
                    val parse2 = dateFormat.parse(timeUpdate)
                    // Date.time is in milliseconds, so dividing the difference by 3.6E6 gives
                    // hours. abs makes an update time after the reference date count the same as
                    // one before it.
                    val hours = abs(java.lang.Float.parseFloat(
                        (dateFormat.parse(todayDate).time - parse2.time).toString()
                    ) / 3.6E6f)
                    // hourOfDay is the current device hour and is used as the number of hours
                    // already elapsed today.
                    val hourOfDay = format.get(Calendar.HOUR_OF_DAY)
                    // Branches are tested in order: under 0.2 hours gives just; under 13 hours
                    // truncates and adds one, so 5.4 hours shows 6; after that come the same-day
                    // time, yesterday, a full date, or the day before yesterday. With hourOfDay
                    // 10, 20 hours gives yesterday because 20 < 34. 40 hours gives the day before
                    // yesterday because it is neither below 34 nor at least 58.
                    timeText = when {
                        hours < 0.2 -> context.getString(R.string.just)
                        hours < 13f -> (hours.toInt() + 1).toString() + " " + context.getString(R.string.an_hour_ago)
                        hours < hourOfDay.toFloat() -> DateTimeHelper.formatTime(activity, timeUpdate)
                        hours < hourOfDay + 24 -> context.getString(R.string.yesterday)
                        hours >= hourOfDay + 48 -> DateTimeHelper.formatDate(activity, timeUpdate)
                        else -> context.getString(R.string.the_day_before_yesterday)
                    }
                } catch (e: Exception) {
                }
            }
            binding.tvUpdateTime.text = timeText
            binding.tvIntro.text = back.book_intro
            // Blank and missing tags are dropped before any chips are built.
            ArrayList<String>().apply {
                val list = back.book_tag ?: emptyList<String>()
                for (e in list) {
                    if (e.isNotEmpty()) {
                        add(e)
                    }
                }
            }.let { tags: List<String> ->
                binding.flowTags.removeAllViews()
                if (tags.isNotEmpty()) {
                    val topMargin = activity.cache.dpToPx(10.0f)
                    val bottomMargin = activity.cache.dpToPx(7.0f)
                    // A single MarginLayoutParams instance is shared by every chip, so all chips
                    // get identical margins.
                    val paddingLR = ViewGroup.MarginLayoutParams(-2, -2)
                    for (text in tags) {
                        TextView(activity).apply {
                            paddingLR.topMargin = bottomMargin
                            paddingLR.bottomMargin = topMargin
                            paddingLR.leftMargin = bottomMargin
                            paddingLR.rightMargin = topMargin
                            layoutParams = paddingLR
                            setPadding(topMargin, bottomMargin, topMargin, bottomMargin)
                            gravity = 17
                            minWidth = 55
                            this.text = text
                            textSize = 14f
                            setSingleLine(true)
                            setTextColor(ContextCompat.getColor(activity, R.color.c12))
                            setBackgroundResource(R.drawable.c18_r50)
                            setOnClickListener(ItemClickListener2(9, text, activity))
                        }.let { binding.flowTags.addView(it) }
                    }
                }
            }
            // lfl is hidden only after every view has been filled. The analytics event carries no
            // error key, unlike the one logged on failure.
            binding.lfl.hide()
            Analytics.logEvent(
                "book_info_show",
                mapOf(
                    "bookid" to activity.bookId,
                    "bookname" to back.book_name,
                ),
            )
        }
    }
}
