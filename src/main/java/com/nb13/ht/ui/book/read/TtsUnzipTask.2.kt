package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.AppPaths
import kotlinx.coroutines.CoroutineScope
import app.storage.FileUtils
import java.io.File

/**
 * Extracts tts/tts.zip from the assets into AppPaths.ttsPlayerOutputPath.
 */
class TtsUnzipTask(private val menu: ReadMenu2) {
    // Unpacks the bundled TTS archive from the assets.
    suspend operator fun invoke(scope: CoroutineScope) =
        FileUtils.unzipFromAssets(menu.context, "tts" + File.separator + "tts.zip", AppPaths.ttsPlayerOutputPath)

}
