/*
 * First-run setup screen that asks for notification permission, shows a policy line with a
 * highlighted part, and lets the user pick a Chinese script and a gender. Both setters persist the
 * choice to AppSettings.languageSetting or UserPrefs.sex, restyle the paired options and log an
 * analytics click. They run once after layout to show the stored values, and again when the
 * options are tapped. The start button gets a MultiClickListener with the binding and the stored
 * device id.
 */
package com.nb13.ht.ui.tool

import android.Manifest
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.prefs.AppSettings
import app.prefs.UserPrefs
import com.nb13.ht.App
import com.nb13.ht.R
import com.nb13.ht.base.BaseActivity
import com.nb13.ht.base.CommonApp
import com.nb13.ht.databinding.ActivityFirstBinding
import kotlin.jvm.internal.Ref
import ui.home.listeners.MultiClickListener
import analytics.Analytics

class FirstStartActivity : BaseActivity<ActivityFirstBinding>() {

    /**
     * Passing false keeps the inflater from setting the content view itself.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED, FirstActivityBindingInflater(this, false))

    private var selectedValue = ""

    override fun initData() {
        binding.run {
            // 开启通知权限
            val notifyIsOpen = NotificationManagerCompat.from(this@FirstStartActivity).areNotificationsEnabled()
            // The permission request uses request code 100.
            if (!notifyIsOpen) {
                ActivityCompat.requestPermissions(
                    this@FirstStartActivity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
                )
            }

            val string = getString(R.string.policy)
            val highlightText = getString(R.string.policy2)
            val spannableString = SpannableStringBuilder(string)
            // For example, with "Read the policy" and highlight "policy", startIndex is 9 and
            // endIndex is 15. If the highlight is absent, startIndex is -1 and no span is added.
            var startIndex = string.indexOf(highlightText)
            val endIndex = startIndex + highlightText.length
            if (endIndex != 0 && startIndex != -1) {
                // The colour span is exclusive-inclusive, so text inserted right after the
                // highlight takes its colour. The bold span is exclusive at both ends.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@FirstStartActivity, R.color.c6)),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvPolicy.text = spannableString
            binding.tvPolicy.setOnClickListener(FirstStartClickListener(this@FirstStartActivity, 0))

            val sharedPreferences = CommonApp.instance
                .getSharedPreferences("device_id", Context.MODE_PRIVATE)
            // A missing id yields an empty string, and that is what the start button listener
            // receives.
            var deviceId = sharedPreferences.getString("device_id", "").orEmpty()
            // Shows the stored language and gender choices once the views are laid out.
            binding.startButton.post {
                // Because the setters write back and log, this restore stores the same values
                // again and sends a newuser_page_click event for each.
                setTraditionalChinese(AppSettings.languageSetting == 1)
                setGender(UserPrefs.sex)
            }
            // The device id is handed over inside a mutable Ref.ObjectRef holder rather than as a
            // plain string.
            binding.startButton.setOnClickListener (
                MultiClickListener(binding, this@FirstStartActivity, Ref.ObjectRef<String>().apply { element = deviceId }, 4)
            )


            // Each option layout gets a FirstStartClickListener with its own type code, and the
            // policy text uses 0.
            layoutTraditional.setOnClickListener(FirstStartClickListener(this@FirstStartActivity, 1))
            layoutSimplified.setOnClickListener(FirstStartClickListener(this@FirstStartActivity, 2))

            layoutMan.setOnClickListener(FirstStartClickListener(this@FirstStartActivity, 3))
            layoutWoman.setOnClickListener(FirstStartClickListener(this@FirstStartActivity, 4))
        }
        Analytics.logEvent("newuser_page_show", emptyMap())

    }

    /**
     * Passing true selects the traditional option and stores 1, and false stores 0. The chosen
     * side gets the icon without "_un" and colour c12, and the other side gets c1.
     */
    fun setTraditionalChinese(select: Boolean) {
        AppSettings.languageSetting = if (select) 1 else 0

        binding.run {
            if (select){
                ivTraditional.setImageResource(R.mipmap.ic_traditional)
                ivSimplified.setImageResource(R.mipmap.ic_simplified_un)
                tvTraditional.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c12))
                tvSimplified.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c1))
                Analytics.logEvent("newuser_page_click", mapOf("opt" to "zh_tw"))
            }else{
                ivTraditional.setImageResource(R.mipmap.ic_traditional_un)
                ivSimplified.setImageResource(R.mipmap.ic_simplified)
                tvTraditional.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c1))
                tvSimplified.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c12))
                Analytics.logEvent("newuser_page_click", mapOf("opt" to "zh_cn"))
            }
        }

    }

    /**
     * Passing true marks the man option as chosen and logs "nan", and false marks the woman option
     * and logs "nv".
     */
    fun setGender(select: Boolean) {
        UserPrefs.sex = select

        binding.run {
            if (select){
                ivMan.setImageResource(R.mipmap.ic_icon_man)
                ivWoman.setImageResource(R.mipmap.ic_icon_woman_un)
                tvMan.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c12))
                tvWoman.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c1))
                Analytics.logEvent("newuser_page_click", mapOf("opt" to "nan"))
            }else{
                ivMan.setImageResource(R.mipmap.ic_icon_man_un)
                ivWoman.setImageResource(R.mipmap.ic_icon_woman)
                tvMan.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c1))
                tvWoman.setTextColor(ContextCompat.getColor(this@FirstStartActivity, R.color.c12))
                Analytics.logEvent("newuser_page_click", mapOf("opt" to "nv"))
            }
        }
    }

    override fun getViewBinding() = binding
}
