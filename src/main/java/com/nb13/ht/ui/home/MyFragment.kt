/*
 * Builds the home screen's settings page: a header with an avatar and the app name, then rows for
 * content preference, reading language, feedback, sharing, privacy, cache clearing and night
 * theme. The app name and each row get a MyFragmentMenuClickListener with its own index, from 0 to
 * 7. The three choice dialogs report back through ChooseOneListener, and the group number picks
 * the setting: 0 is day/night, 1 is gender, 2 is language. onSelect fills a dialog with two
 * entries, and their order decides what the choice index means in onChoose. onChoose writes
 * AppSettings or UserPrefs, updates the row label and posts bus events. The night row is rebuilt
 * on every resume.
 */
package com.nb13.ht.ui.home

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import app.prefs.AppSettings
import app.prefs.ReadSettings
import app.prefs.UserPrefs
import app.util.CompatUtils
import com.nb13.ht.R
import com.nb13.ht.base.VMBaseFragment

import com.nb13.ht.data.net.ChooseOne
import com.nb13.ht.databinding.FmHomeMyBinding
import com.nb13.ht.help.ReadBookConfig
import com.nb13.ht.ui.MainActivity
import com.nb13.ht.ui.dialog.ChooseOneListener
import com.nb13.ht.ui.dialog.CommConfigDialog
import com.nb13.ht.ui.dialog.CommConfigHandler
import com.nb13.ht.ui.dialog.ListChooseOneDialog
import com.nb13.ht.utils.observeEvent
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import analytics.Analytics

class MyFragment : VMBaseFragment<MyViewModel>(R.layout.fm_home_my),
    ChooseOneListener {

    override val viewModel by viewModels<MyViewModel>()

    private val binding by viewBinding(FmHomeMyBinding::bind)
    val commConfigDialog by lazy(ThirdCommConfigDialogProvider)
    val dayNightDialog by lazy(ListChooseOneDialogZeroFactory)
    val genderDialog by lazy(SecondListChooseOneDialogProvider)
    val languageDialog by lazy(ListChooseOneDialogTwoFactory)

    override fun initView(view: View) {
        // The top view is pushed down by the status bar height plus 50 dp; the cast assumes its
        // layout params are LinearLayout ones.
        val layoutParams: LinearLayout.LayoutParams = binding.vTop.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, cache.statusBarHeight + cache.dpToPx(50.0f), 0,  0)
        binding.vTop.layoutParams = layoutParams

        // UserPrefs.sex true selects the male avatar, here and in onChoose group 1.
        val iconRes = if (UserPrefs.sex) {
            R.mipmap.ic_icon_man
        } else {
            R.mipmap.ic_icon_woman
        }
        binding.ivAvatar.setImageResource(iconRes)
        binding.tvAppName.text = getString(R.string.app_name)
        binding.ivAvatar.setOnLongClickListener(VersionLongClickListener(this))
        binding.tvAppName.setOnClickListener(MyFragmentMenuClickListener(this, 0))

        binding.itemContentLike.run {
            ivIcon.setImageResource(R.mipmap.ic_my_content_like)
            tvTitle.text = getString(R.string.content_like)
            tvValue.text = getString(if (UserPrefs.sex) R.string.male_book else R.string.female_book)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 1))
        }

        binding.itemReadLang.run {
            ivIcon.setImageResource(R.mipmap.ic_my_book)
            tvTitle.text = getString(R.string.read_lang)
            // A languageSetting of 1 shows the zh_tw label; any other value shows zh_cn.
            tvValue.text = if (AppSettings.languageSetting == 1) getString(R.string.zh_tw) else getString(R.string.zh_cn)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 2))
        }

        binding.itemFeedback.run {
            ivIcon.setImageResource(R.mipmap.ic_my_feedback)
            tvTitle.text = getString(R.string.feedback)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 3))
        }

        binding.itemShare.run {
            ivIcon.setImageResource(R.mipmap.ic_my_share)
            tvTitle.text = getString(R.string.share_to_friends)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 4))
        }

        binding.itemPrivacy.run {
            ivIcon.setImageResource(R.mipmap.ic_my_secure)
            tvTitle.text = getString(R.string.privacy_policy)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 5))
        }

        binding.itemClearCache.run {
            ivIcon.setImageResource(R.mipmap.ic_clear_cache)
            tvTitle.text = getString(R.string.clear_cache)
            // The cache dialog's click handler is bound here, inside the row setup, before the
            // row's own click listener.
            commConfigDialog.setOnClickListener(CommConfigHandler(this@MyFragment, 2))
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 6))
        }

        // Events on nightModeChange, which onChoose posts after every day/night choice, are
        // handled by ThemeLabelUpdater with this binding.
        observeEvent<Boolean>("nightModeChange", observer = ThemeLabelUpdater(binding, this))
    }

    override fun onFirstResume() {
        // The fragment itself receives choices and cancels from all three dialogs; the group
        // argument tells them apart.
        dayNightDialog.setOnClickListener(this)
        genderDialog.setOnClickListener(this)
        languageDialog.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Set on every resume rather than in initView, so the label matches the current
        // AppSettings.night each time the page comes back.
        binding.itemNight.run {
            ivIcon.setImageResource(R.mipmap.ic_my_night)
            tvTitle.text = getString(R.string.night_theme)
            tvValue.text = getString(if (AppSettings.night) R.string.night else R.string.day)
            itemLayout.setOnClickListener(MyFragmentMenuClickListener(this@MyFragment, 7))
        }
        Analytics.logEvent("home_mine_show", emptyMap())
    }

    /**
     * Each known group builds exactly two entries, with the current setting marked as chosen; an
     * unknown group leaves the list empty and shows nothing.
     */
    override fun onSelect(group: Int) {
        val data = ArrayList<ChooseOne>()
        when (group) {
            0 -> {
                val choose0 = ChooseOne(requireContext().getString(R.string.day))
                // Day is entry 0 and night is entry 1, which matches night = choice == 1 in
                // onChoose.
                choose0.choose = AppSettings.night.not()
                data.add(choose0)
                val choose1 = ChooseOne(requireContext().getString(R.string.night))
                choose1.choose = AppSettings.night
                data.add(choose1)
                dayNightDialog.showChoices(requireContext().getString(R.string.night_theme), data)
            }

            1 -> {
                val choose0 = ChooseOne(requireContext().getString(R.string.male_book))
                choose0.choose = UserPrefs.sex
                data.add(choose0)
                val choose1 = ChooseOne(requireContext().getString(R.string.female_book))
                choose1.choose = !UserPrefs.sex
                data.add(choose1)
                genderDialog.showChoices(requireContext().getString(R.string.content_like), data)
            }
            2 -> {
                val choose0 = ChooseOne(requireContext().getString(R.string.zh_tw))
                // Traditional is entry 0 (setting 1) and simplified is entry 1 (setting 0); a
                // setting other than 0 or 1 marks neither.
                choose0.choose = AppSettings.languageSetting == 1
                data.add(choose0)
                val choose1 = ChooseOne(requireContext().getString(R.string.zh_cn))
                choose1.choose = AppSettings.languageSetting == 0
                data.add(choose1)
                languageDialog.showChoices(requireContext().getString(R.string.read_lang), data)
            }
        }
    }

    override fun onChoose(
        group: Int,
        choice: Int,
        data: ChooseOne
    ) {
        when (group) {
            0 -> {
                // For example, choice 1 gives night true. If AppSettings.night was false, the
                // setting, label and brightness change; otherwise only the dismiss, bus post and
                // log below happen.
                val night = choice == 1
                if (AppSettings.night != night) {
                    AppSettings.night = night
                    if (night) {
                        // Entering night mode records the current reading background as the day
                        // color and clears the flag for a background changed in night mode.
                        ReadSettings.dayBgColor = ReadBookConfig.durConfig.curBgStr()
                        ReadSettings.changedBgColorInNightMode = false
                    }
                    binding.itemNight.tvValue.text = getString(if (night) R.string.night else R.string.day)
                    CompatUtils.applyActivityBrightness(requireActivity())
                }
                dayNightDialog.dismiss()
                LiveEventBus.get<Boolean>("nightModeChange").post(night)
                analytics.Analytics.logEvent("home_mine_switch", mapOf("night" to if (night) "day_night" else "night_day"))
            }
            1 -> {
                // Male is entry 0, so choice 0 gives sex true.
                val sex = choice == 0
                if (UserPrefs.sex != sex) {
                    UserPrefs.sex = sex
                    binding.itemContentLike.tvValue.text = getString(if (sex) R.string.male_book else R.string.female_book)
                    binding.ivAvatar.setImageResource(if (sex) R.mipmap.ic_icon_man else R.mipmap.ic_icon_woman)
                    // Listeners on this key are notified only when the value actually changes.
                    LiveEventBus.get<Int>("change_sex23053104").post(1)
                }
                genderDialog.dismiss()
                analytics.Analytics.logEvent("home_mine_switch", mapOf("gender" to if (sex) "nan" else "nv"))
            }

            2 -> {
                // Choice 0 maps to setting 1 and choice 1 to setting 0; only a real change saves
                // it and restarts MainActivity.
                if (AppSettings.languageSetting != if (choice == 0) 1 else 0) {
                    AppSettings.languageSetting = if (choice == 0) 1 else 0
                    MainActivity.start(requireContext(), "main_restart_23053110")
                }
                // The label is rewritten even when the setting did not change.
                binding.itemReadLang.tvValue.text = if (choice == 0) getString(R.string.zh_tw) else getString(R.string.zh_cn)
                languageDialog.dismiss()
                // Reads the setting after the update, so the logged value is the one now in
                // effect.
                analytics.Analytics.logEvent("home_mine_switch", mapOf("lang" to if (AppSettings.languageSetting == 0) "zh_cn" else "zh_tw"))
            }
        }
    }

    /**
     * Groups other than 0, 1 and 2 are ignored.
     */
    override fun onCancel(group: Int) {
        when (group) {
            0 -> {
                dayNightDialog.dismiss()
            }
            1 -> {
                genderDialog.dismiss()
            }
            2 -> {
                languageDialog.dismiss()
            }
        }
    }
}
