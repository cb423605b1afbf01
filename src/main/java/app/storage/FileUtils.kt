/*
 * Gathers file-system helpers for creating, deleting and joining paths, hashing text, writing text
 * files and extracting a zip asset. The class also works as a task continuation that turns a false
 * result into an error. The helpers sit in the companion object and share no state, apart from the
 * app storage folder read by writeFile.
 */
package app.storage

import android.content.Context
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.nb13.ht.base.AppStorage
import com.nb13.ht.base.Shared
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class FileUtils() : Continuation<Boolean, Any?> {
    constructor(kind: Int) : this()
    constructor(kind: Int, subKind: Int) : this()
    /**
     * Returns null when the task's Boolean result is true and throws an ApiException when it is
     * false, so a chained task fails on a false result.
     */
    override fun then(task: Task<Boolean>): Any? {
        if (!(task.result as Boolean)) {
            throw ApiException(Status(13, "listener already unregistered"))
        }

        return null
    }

    companion object {
        val INSTANCE = FileUtils()
        val ALTERNATE_INSTANCE = FileUtils()
        @Synchronized
        fun getOrCreateFile(filePath: String): File {
            val file = File(filePath)

            try {
                if (!file.exists()) {
                    val parentFile: String? = file.parent
                    if (parentFile != null) {
                        // Parent directories are made first, because createNewFile does not create
                        // them.
                        createDirectory(parentFile)
                    }
                    file.createNewFile()
                }
            } catch (e: IOException) {
            }

            return file
        }

        fun getOrCreateDirectory(parent: File, vararg paths: String): File {
            return createDirectory(joinPath(parent, *paths))
        }
        fun createDirectory(filePath: String): File {
            val file: File = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }

            return file
        }

        /**
         * When removeRoot is false, an empty directory gives false, while a non-empty one is
         * emptied and kept. When removeRoot is true, the root itself is deleted at the end.
         */
        fun deleteRecursively(root: File, removeRoot: Boolean): Boolean {
            if (root.isFile) {
                return deleteFile(root)
            } else {
                val files: Array<File> = root.listFiles() ?: return false

                var allFiles = true
                if (files.isEmpty()) {
                    allFiles = removeRoot && deleteFile(root)
                } else {
                    for (file in files) {
                        // The recursive call empties a subdirectory, and the next line then
                        // removes the subdirectory itself.
                        deleteRecursively(file, removeRoot)
                        // A child counts as removed if it is already gone or deleteFile succeeds.
                        // The result is combined with the earlier ones, so a single failure makes
                        // the total false.
                        allFiles = (!file.exists() || deleteFile(file)) && allFiles
                    }
                }

                return if (removeRoot) {
                    if (files.isEmpty()) allFiles else deleteFile(root)
                } else {
                    allFiles
                }
            }
        }
        fun deletePath(path: String, removeRoot: Boolean): Boolean {
            val root = File(path)
            return if (root.exists()) deleteRecursively(root, removeRoot) else false
        }

        fun deleteFile(file: File): Boolean {
            // The file is renamed with the current millis appended, and the renamed path is what
            // gets deleted. If the rename does not happen, deleting that path returns false.
            val to = File("${file.absolutePath}${System.currentTimeMillis()}")

            file.renameTo(to)

            return to.delete()
        }

        /**
         * Empty segments are skipped, so root /a with "b", "" and "c" gives /a/b/c.
         */
        fun joinPath(root: File, vararg subDirFiles: String): String {
            val builder = StringBuilder(root.absolutePath)
            for (path in subDirFiles) {
                if (path.isNotEmpty()) {
                    builder.append(File.separator)
                    builder.append(path)
                }
            }

            return builder.toString()
        }

        fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            val messageDigest = md.digest(input.toByteArray())
            val hexString = StringBuilder()

            for (i in messageDigest.indices) {
                // Masking with 0xff maps each signed byte to 0..255 and prints it as two lowercase
                // hex digits, so a 16-byte digest gives 32 characters.
                val part = String.format("%02x", messageDigest[i].toInt() and 0xff)
                hexString.append(part)
            }

            return hexString.toString()
        }

        fun writeFile(folder: String, fileName: String, content: String): Boolean {
            var fw: FileWriter?
            // read only for its side effect; the value is unused
            AppStorage.mainHandler
            // The folder is appended to bookDir with no separator added.
            val directoryPath = Shared.appStorage.bookDir + folder
            val mainDirectory = File(directoryPath)
            if (!mainDirectory.exists()) {
                mainDirectory.mkdirs()
            }
            // The ".nn" extension is always added. FileWriter opens without append, so any earlier
            // content is replaced.
            val newFile = File(directoryPath + File.separator + fileName + ".nn")
            // This call sits outside the try, so an IOException here propagates instead of
            // returning false.
            newFile.createNewFile()
            try {
                fw = FileWriter(newFile)
                BufferedWriter(fw).use { bw ->
                    bw.write(content)
                    bw.write("\n\n")
                    bw.flush()
                }
            } catch (io: IOException) {
                return false
            }
            return true
        }

        fun unzipFromAssets(context: Context?, zipFileName: String, outputDirectory: String): Boolean {
            // Throws on a null context.
            val assetManager = context!!.assets
            val buffer = ByteArray(1024)
            return try {
                ZipInputStream(assetManager.open(zipFileName)).use { zis ->
                    var ze: ZipEntry? = zis.nextEntry
                    while (ze != null) {
                        val fileName = ze.name
                        // The entry name is resolved under outputDirectory as given.
                        val newFile = File(outputDirectory, fileName)

                        // Create parent directories if they don't exist
                        if (ze.isDirectory) {
                            newFile.mkdirs()
                        } else {
                            File(newFile.parent).mkdirs()
                            FileOutputStream(newFile).use { fos ->
                                var len: Int
                                // Reading stops at -1, the end of the current entry, not of the
                                // whole archive.
                                while (zis.read(buffer).also { len = it } != -1) {
                                    fos.write(buffer, 0, len)
                                }
                            }
                        }
                        zis.closeEntry()

                        // Go to the next entry
                        ze = zis.nextEntry
                    }

                    true
                }
            } catch (e: IOException) {
                // Any IOException while opening, reading or writing ends extraction and returns
                // false.
                false
            }
        }
    }
}
