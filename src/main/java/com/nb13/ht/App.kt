package com.nb13.ht

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Configuration
import com.nb13.ht.base.AppStorage
import com.nb13.ht.base.CommonApp
import com.nb13.ht.base.Shared
import com.nb13.ht.help.ActivityTracker
import com.nb13.ht.utils.net.Api
import com.nb13.ht.utils.net.HttpKit

class App : CommonApp(), Configuration.Provider {

    // No manifest merge brings androidx.startup's provider here: WorkManager starts on demand from this
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun initialize() {
        Shared.appStorage = AppStorage()
        // The book server address may be given from outside (tests, the start command): -Dapi.base_url=...
        System.getProperty("api.base_url")?.let { Api.Url.BASE_URL = it }
        HttpKit.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker)
        NotificationManagerCompat.from(this).createNotificationChannelsCompat(
            listOf(
                NotificationChannelCompat.Builder("channel_read_aloud", NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(getString(R.string.read_aloud)).build(),
                NotificationChannelCompat.Builder("channel_download", NotificationManagerCompat.IMPORTANCE_LOW)
                    .setName(getString(R.string.action_download)).build()
            )
        )
    }
}
