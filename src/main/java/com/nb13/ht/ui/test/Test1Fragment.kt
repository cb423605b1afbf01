/*
 * Debug screen that shows a user code generated per instance and the stored values of several app
 * settings, and lets each row reset its setting. Every reset handler writes through AppSettings
 * and then finishes the host activity, so the labels, which are read only in initView, show the
 * new value when the screen is reopened.
 */
package com.nb13.ht.ui.test

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.nb13.ht.R
import com.nb13.ht.base.BaseFragment
import com.nb13.ht.data.net.ThirdAppSync
import com.nb13.ht.databinding.FmTest1Binding
import com.nb13.ht.ui.book.read.ReadMenuClickListener2
import com.nb13.ht.utils.viewbindingdelegate.viewBinding
import app.util.AppContextHolder
import com.nb13.ht.utils.setThrottledClick
import app.util3.IntentUtils
import com.nb13.ht.utils.copyText
import kotlinx.coroutines.delay
import app.prefs.AppSettings
import app.util.CompatUtils

class Test1Fragment : BaseFragment(R.layout.fm_test1) {

    /**
     * Generated once per fragment instance, so the label, the link and both copyText calls all use
     * the same value.
     */
    private val userId = IntentUtils.generateCode()
    private val binding by viewBinding(FmTest1Binding::bind)


    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        val h = AppContextHolder.convertText("\u37dc\u3b63\u416a\ud85c\ude5e  \ud86d\udf26=\ud86d\udf2b")
        // The label combines the generated userId with the converted text h; tapping it passes
        // userId to copyText and closes the screen.
        binding.tvPkg.text = "当前包名:com.wbydq.txtreader\nuserId:$userId\u37dc=\ud847\udfb1\n$h"
        binding.tvPkg.setOnClickListener {
            requireContext().copyText(userId)
            requireActivity().finish()

        }

        // Only the syncStatus flag is read here, but the click handler replaces the whole stored
        // sync object with a new ThirdAppSync.
        if(AppSettings.getAppSyncBook2().syncStatus){
            binding.tvFun1.text = "跨app数据同步 当前状态:同步成功 \n(点击清空同步状态)"
        } else {
            binding.tvFun1.text = "跨app数据同步 当前状态:未同步"
        }
        binding.tvFun1.setOnClickListener {
            AppSettings.setAppSyncBook(ThirdAppSync())
            requireActivity().finish()
        }

        binding.tvFun2.text = "删除apk弹窗，当前数据:${AppSettings.appSyncPkgMap} \n（点击清空缓存）"
        binding.tvFun2.setOnClickListener {
            // Gson serializes an empty map as "{}", so the setting becomes an empty JSON object
            // rather than null or an empty string.
            AppSettings.appSyncPkgMap = Gson().toJson(mutableMapOf<String, Boolean>())
            requireActivity().finish()
        }
        // Posting defers this until after initView returns; the popup is inflated without a
        // parent, so it gets its layout params only when addView attaches it to the root.
        binding.tvFun3.post {
            val root = LayoutInflater.from(requireContext()).inflate(R.layout.popup_delete_app_yem,null,false)
            binding.root.addView(root)
            PopupDeleteAppManager2.bind(root)
        }

        binding.tvFun4.text = "好评引导 当前评价状态:${AppSettings.lastCommentTime}"+
                " [-1表示点击过 -2表示云控关闭] \n（点击清空）"
        binding.tvFun4.setOnClickListener {
            AppSettings.lastCommentTime = 0
            requireActivity().finish()
        }

        binding.t1.setOnClickListener {
            IntentUtils.openLink(requireContext(),"zhuixiaos://qhqyza/${userId}")
        }
        binding.t2.setOnClickListener {
            requireContext().copyText(userId)
            requireActivity().finish()
        }
        binding.t3.setThrottledClick(2000) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf("android.permission.POST_NOTIFICATIONS"),
                100
            )
            // count is captured by the task and counts down, giving at most 10000 passes, each
            // about 5 seconds apart.
            var count = 10000
            // Posts a test notification every 5 seconds and removes the previous one
            CompatUtils.simpleTask {
                while (count > 0){
                    // Decrementing first makes the notification ids run from 9999 down to 0, and
                    // each one gets its own group t<count>.
                    count--
                    val notification = NotificationCompat.Builder(requireContext(), "channel_read_aloud")
                        .setContentTitle("title 消息${count}")
                        .setContentText("测试消息测试消息测试消息测试消息测试消息测试消息测试消息"+count)
                        .setSmallIcon(R.drawable.ic_volume_up)
                        .setGroup("t${count}")
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .build()
                    val notificationManager =
                        requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.notify(count, notification)
                    delay(5000)
                    // The first pass posts 9999 and then cancels 10000, which was never posted;
                    // the second pass posts 9998 and cancels 9999 after its wait.
                    notificationManager.cancel(count+1)
                }
            }

        }
        binding.t4.setOnClickListener(ReadMenuClickListener2(5))
    }

}
