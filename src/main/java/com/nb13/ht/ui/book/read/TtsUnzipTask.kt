package com.nb13.ht.ui.book.read

import com.nb13.ht.modle.AppPaths
import app.storage.FileUtils
import java.io.File

/**
 * Unpacks the bundled TTS archive from assets into AppPaths.ttsPath.
 */
internal suspend fun TtsUnzipTask(readMenu: ReadMenu2) = FileUtils.unzipFromAssets(readMenu.context, "tts${File.separator}tts.zip", AppPaths.ttsPath)
