/*
 * Unpacks the bundled tts.zip asset into the app's TTS directory using the menu's context.
 */
package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.AppPaths
import kotlinx.coroutines.CoroutineScope
import app.storage.FileUtils
import java.io.File

class TtsUnzipTask(private val menu: ReadMenu2) {
    suspend operator fun invoke(scope: CoroutineScope) =
        FileUtils.unzipFromAssets(menu.context, "tts${File.separator}tts.zip", AppPaths.ttsPath)
}
