/*
 * Extracts the downloaded zip into the unzip directory entry by entry, then deletes the zip and
 * returns whether that deletion succeeded.
 */
package com.nb13.ht.ui.dialog

import com.nb13.ht.modle.AppPaths
import app.storage.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

fun DownloadTTSApkDialog.unzip(): Boolean {
    val zipFileStr = AppPaths.zipFilePath
    val outPathStr = AppPaths.unzipDirPath
    val zipInputStream = ZipInputStream(FileInputStream(zipFileStr))
    // The trailing separator makes the prefix check exact: with output /a/b, an entry resolving to
    // /a/bc fails because it does not start with /a/b/.
    val outDirPath = File(outPathStr).canonicalPath + File.separator
    var zipEntry: ZipEntry? = null
    while (zipInputStream.nextEntry?.also { zipEntry = it } != null) {
        val zipName = zipEntry!!.name
        // Skip entries that would be written outside the output directory.
        if (!File(outPathStr + File.separator + zipName).canonicalPath.startsWith(outDirPath)) {
            continue
        }
        if (zipEntry!!.isDirectory) {
            // Directory entry names end in a separator; dropping that last character gives the
            // folder to create.
            zipName.substring(0, zipName.length - 1)
                    .let {
                        File(outPathStr + File.separator + it).mkdirs()
                    }
            continue
        }
        File(outPathStr + File.separator + zipName).apply {
            if (!exists()) {
                parentFile.mkdirs()
                createNewFile()
            }
        }.let { outputStream ->
            FileOutputStream(outputStream).apply {
                val buffer = ByteArray(1024)
                var len: Int
                // read returns -1 at the end of the current entry, not of the whole archive, so
                // each file gets only its own bytes.
                while (zipInputStream.read(buffer).also { len = it } != -1) {
                    write(buffer, 0, len)
                    flush()
                }
                close()
            }
        }
    }
    zipInputStream.close()
    return FileUtils.deletePath(AppPaths.zipFilePath, false)
}
