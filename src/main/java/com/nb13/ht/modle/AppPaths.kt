package com.nb13.ht.modle

import com.nb13.ht.base.Shared
import java.io.File

/**
 * Where the TTS voice data lives: ttsPath holds the unpacked model files, the downloaded voice
 * package is ttsApkFilePath (= zipFilePath) and unpacks into unzipDirPath (= ttsPath).
 */
object AppPaths {
    val ttsDirPath: String get() = Shared.appStorage.filesPath + File.separator + "tts" + File.separator
    val ttsPath: String get() = ttsDirPath + "model" + File.separator
    val ttsApkFilePath: String get() = ttsDirPath + "assets.zip"
    val zipFilePath: String get() = ttsApkFilePath
    val unzipDirPath: String get() = ttsPath
    val ttsServicePath: String get() = com.nb13.ht.utils.net.Api.Url.BASE_URL + com.nb13.ht.utils.net.Api.Tool.TTS_APK
}
