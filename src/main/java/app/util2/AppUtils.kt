package app.util2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import com.nb13.ht.base.CommonApp
import com.nb13.ht.help.ScopedTask
import com.nb13.ht.service.BookAudioService
import com.nb13.ht.utils.mediabtn.MediaButtonEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

object AppUtils {

    @JvmStatic
    fun getContext(): Context = CommonApp.instance

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApp(): T = CommonApp.instance as T

    /**
     * Runs block on IO inside scope; the returned task's callbacks come back on the main thread.
     */
    @JvmStatic
    @JvmOverloads
    fun <T> launch(
        scope: CoroutineScope = ScopedTask.defaultScope,
        context: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T
    ): ScopedTask<T> = ScopedTask.async(scope, context, block = block)

    private fun sendToAudioService(context: Context, action: String, extras: Intent.() -> Unit = {}) {
        // A service that can't be started (e.g. from the background) is skipped.
        runCatching {
            context.startService(Intent(context, BookAudioService::class.java).setAction(action).apply(extras))
        }
    }

    @JvmStatic
    fun playAudio(context: Context, position: Int, text: String?) = sendToAudioService(context, "start") {
        putExtra("p1", text)
        putExtra("p2", position)
    }

    @JvmStatic
    fun resetAudioService(context: Context) = sendToAudioService(context, "stop_by_setting")

    @JvmStatic
    fun stopAudio(context: Context) = sendToAudioService(context, "exit")

    /**
     * Posts a media key press to the reader; returns true when the intent carried one.
     */
    @JvmStatic
    fun handleMediaButton(context: Context, intent: Intent, tag: String): Boolean {
        if (intent.action != Intent.ACTION_MEDIA_BUTTON) return false
        @Suppress("DEPRECATION")
        val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
        if (event.action == KeyEvent.ACTION_DOWN) {
            EventBus.getDefault().post(MediaButtonEvent(event.keyCode))
        }
        return true
    }
}
