package app.storage

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.internal.z_2
import com.facebook.s_2
import com.google.android.gms.ads.internal.util.zzbd
import com.google.android.gms.ads.internal.util.zzbl
import com.google.android.gms.ads.internal.util.zzbv
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.zas
import com.google.android.gms.internal.ads.l1_2
import com.google.android.gms.internal.ads.zzack
import com.google.android.gms.internal.ads.zzacm
import com.google.android.gms.internal.ads.zzadv
import com.google.android.gms.internal.ads.zzadx
import com.google.android.gms.internal.ads.zzaes
import com.google.android.gms.internal.ads.zzaet
import com.google.android.gms.internal.ads.zzafa
import com.google.android.gms.internal.ads.zzalt
import com.google.android.gms.internal.ads.zzalv
import com.google.android.gms.internal.ads.zzan
import com.google.android.gms.internal.ads.zzbdo
import com.google.android.gms.internal.ads.zzbpu
import com.google.android.gms.internal.ads.zzbpv
import com.google.android.gms.internal.ads.zzbqb
import com.google.android.gms.internal.ads.zzccr
import com.google.android.gms.internal.ads.zzdv
import com.google.android.gms.internal.ads.zzhbs
import com.google.android.gms.internal.ads.zzhbt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.nb13.ht.base.AppStorage
import com.nb13.ht.base.Shared
import kotlin.coroutines.k_2
import processing.EventListProcessor
import safety.CrashGuard
import startup.ContextInitializer
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Int arguments are ignored, so every constructor yields the same stateless object.
 */
class FileUtils() : k_2, zzbl, zzbv, RewardItem, Continuation<Boolean, Any?>, zas, zzack, zzadx, l1_2, zzalt, zzhbt, zzccr, zzbqb, zzbd {
    constructor(kind: Int) : this()
    constructor(kind: Int, subKind: Int) : this()
    /**
     * ContextInitializer runs before the instance is usable, so context-dependent setup is already
     * done when this returns.
     */
    constructor(context: Context) : this() {
        ContextInitializer.initialize(context)
    }
    /**
     * Returns null if CrashGuard reports a crash or anything throws. Otherwise it holds one JSON
     * object per kept event, and may be empty.
     */
    fun buildCustomEventsJson(applicationId: String?, appEvents: List<*>): JSONArray? {
        if (CrashGuard.isCrashing(this)) {
            return null
        }
        return try {
            val result = JSONArray()
            // The list is copied so EventListProcessor can change it without touching the caller's
            // list.
            var allEvents = appEvents.toMutableList()
            EventListProcessor.process(allEvents)
            // This stays false when the lookup returns null or fails, so implicit events are then
            // dropped.
            var includeImplicitEvents = false
            if (!CrashGuard.isCrashing(this)) {
                // A failed lookup only disables implicit events instead of discarding the whole
                // array through the outer catch.
                try {
                    val gateKeepers = z_2.h(applicationId, false)
                    if (gateKeepers != null) {
                        includeImplicitEvents = gateKeepers.a
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(this, e)
                }
            }
            for (event in allEvents) {
                // A non-AppEvent element throws here, and the outer catch turns the whole result
                // into null.
                if (!(event as AppEvent).isChecksumValid) {
                    "Event with invalid checksum: $event".toString()
                    s_2.a
                    // An event with a bad checksum is skipped, not treated as an error for the
                    // batch.
                    continue
                }

                // implicit events are only sent when the app settings allow them
                if (!event.isImplicit || event.isImplicit && includeImplicitEvents) {
                    result.put(event.jsonObject)
                }
            }
            result
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(this, e)
            null
        }
    }
    /**
     * Synchronized so two callers cannot race between exists() and createNewFile(). An IOException
     * is swallowed, so the returned file may not exist.
     */
    @Synchronized
    fun getOrCreateFile(filePath: String): File {
        val file = File(filePath)

        try {
            if (!file.exists()) {
                val parentFile: String? = file.parent
                if (parentFile != null) {
                    // createNewFile throws IOException when the parent directory is missing, so
                    // the parent is made first.
                    createDirectory(parentFile)
                }
                file.createNewFile()
            }
        } catch (e: IOException) {
        }

        return file
    }
    /**
     * A false task result fails the continuation with ApiException. A true result completes it
     * with null.
     */
    override fun then(task: Task<Boolean>): Any? {
        if (!(task.result as Boolean)) {
            throw ApiException(Status(13, "listener already unregistered"))
        }

        return null
    }

    override fun zza(format: zzan): Int { return 1}
    override fun zzb(event: zzacm) {  }
    override fun zzc(event: zzacm, second: zzdv) {  }

    override fun zza(o: Any?) {
        val session = o as zzbpu
        zze.zza("Ending javascript session.")
        (session as zzbpv).zzc()
    }

    override fun zza(jsonObject: JSONObject): Any? { return jsonObject }
    override fun zzb(format: zzan): zzalv { throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.") }
    override fun zzc(format: zzan): Boolean { return false }
    override fun zza(event: zzacm) {  }
    override fun zzb_4(o: Any?): JSONObject { return o as JSONObject }

    /**
     * Codes fall in the ranges 0-19, 100-105, 1000-1007, 1100-1108 and 10000-10004. Any other
     * value, including gaps such as 20, gives null.
     */
    override fun zza_3(code: Int): zzhbs? {
        return when (code) {
            0 -> {zzbdo.UNKNOWN_EVENT_TYPE}
            1 -> {zzbdo.AD_REQUEST}
            2 -> {zzbdo.AD_LOADED}
            3 -> {zzbdo.AD_FAILED_TO_LOAD}
            4 -> {zzbdo.AD_FAILED_TO_LOAD_NO_FILL}
            5 -> {zzbdo.AD_IMPRESSION}
            6 -> {zzbdo.AD_FIRST_CLICK}
            7 -> {zzbdo.AD_SUBSEQUENT_CLICK}
            8 -> {zzbdo.REQUEST_WILL_START}
            9 -> {zzbdo.REQUEST_DID_END}
            10 -> {zzbdo.REQUEST_WILL_UPDATE_SIGNALS}
            11 -> {zzbdo.REQUEST_DID_UPDATE_SIGNALS}
            12 -> {zzbdo.REQUEST_WILL_BUILD_URL}
            13 -> {zzbdo.REQUEST_DID_BUILD_URL}
            14 -> {zzbdo.REQUEST_WILL_MAKE_NETWORK_REQUEST}
            15 -> {zzbdo.REQUEST_DID_RECEIVE_NETWORK_RESPONSE}
            16 -> {zzbdo.REQUEST_WILL_PROCESS_RESPONSE}
            17 -> {zzbdo.REQUEST_DID_PROCESS_RESPONSE}
            18 -> {zzbdo.REQUEST_WILL_RENDER}
            19 -> {zzbdo.REQUEST_DID_RENDER}
            100 -> {zzbdo.AD_FAILED_TO_LOAD_INVALID_REQUEST}
            101 -> {zzbdo.AD_FAILED_TO_LOAD_NETWORK_ERROR}
            102 -> {zzbdo.AD_FAILED_TO_LOAD_TIMEOUT}
            103 -> {zzbdo.AD_FAILED_TO_LOAD_CANCELLED}
            104 -> {zzbdo.AD_FAILED_TO_LOAD_NO_ERROR}
            105 -> {zzbdo.AD_FAILED_TO_LOAD_NOT_FOUND}
            1000 -> {zzbdo.REQUEST_WILL_UPDATE_GMS_SIGNALS}
            1001 -> {zzbdo.REQUEST_DID_UPDATE_GMS_SIGNALS}
            1002 -> {zzbdo.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS}
            1003 -> {zzbdo.REQUEST_FAILED_TO_BUILD_URL}
            1004 -> {zzbdo.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST}
            1005 -> {zzbdo.REQUEST_FAILED_TO_PROCESS_RESPONSE}
            1006 -> {zzbdo.REQUEST_FAILED_TO_UPDATE_SIGNALS}
            1007 -> {zzbdo.REQUEST_FAILED_TO_RENDER}
            1100 -> {zzbdo.REQUEST_IS_PREFETCH}
            1101 -> {zzbdo.REQUEST_SAVED_TO_CACHE}
            1102 -> {zzbdo.REQUEST_LOADED_FROM_CACHE}
            1103 -> {zzbdo.REQUEST_PREFETCH_INTERCEPTED}
            1104 -> {zzbdo.REQUESTED_CACHE_KEY_FROM_SERVICE_SUCCEEDED}
            1105 -> {zzbdo.REQUESTED_CACHE_KEY_FROM_SERVICE_FAILED}
            1106 -> {zzbdo.NOTIFIED_CACHE_HIT_TO_SERVICE_SUCCEEDED}
            1107 -> {zzbdo.NOTIFIED_CACHE_HIT_TO_SERVICE_FAILED}
            1108 -> {zzbdo.REQUEST_FAILED_TO_LOAD_FROM_CACHE}
            10000 -> {zzbdo.BANNER_SIZE_INVALID}
            10001 -> {zzbdo.BANNER_SIZE_VALID}
            10002 -> {zzbdo.ANDROID_WEBVIEW_CRASH}
            10003 -> {zzbdo.OFFLINE_UPLOAD}
            10004 -> {zzbdo.DELAY_PAGE_LOAD_CANCELLED_AD}
            else -> null
        }
    }

    override fun a(event: zzadv): Long {return -1L}
    override fun getAmount(): Int { return 1 }
    override fun getType(): String { return "" }
    override fun zzD() { throw UnsupportedOperationException() }
    override fun zzO(param: zzaet) { throw UnsupportedOperationException() }
    override fun zze(): zzaet { return zzaes(-9223372036854775807L, 0L) }
    override fun zzg(value: Long) {  }
    override fun zzw(first: Int, second: Int): zzafa { throw UnsupportedOperationException() }

    companion object {
        val INSTANCE = FileUtils()
        val ALTERNATE_INSTANCE = FileUtils()
        /**
         * Returns null on a CrashGuard crash, on any throwable, or when the custom-event array is
         * empty.
         */
        fun buildEventBundle(eventType: EventType, appId: String?, appEvents: List<*>): Bundle? {
            if (CrashGuard.isCrashing(FileUtils::class.java)) {
                return null
            }
            return try {
                val eventBundle = Bundle()
                eventBundle.putString("event", eventType.toString())
                // appId may be null and is stored as a null value under "app_id".
                eventBundle.putString("app_id", appId)
                if (EventType.CUSTOM_APP_EVENTS == eventType) {
                    val events = INSTANCE.buildCustomEventsJson(appId, appEvents)
                    // A null array from buildCustomEventsJson throws here and ends up as a null
                    // bundle via the catch.
                    if (events!!.length() == 0) {
                        return null
                    }
                    eventBundle.putString("custom_events", events.toString())
                }
                eventBundle
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(FileUtils::class.java, e)
                null
            }
        }

        fun getOrCreateDirectory(parent: File, vararg paths: String): File {
            return createDirectory(joinPath(parent, *paths))
        }
        /**
         * The result of mkdirs is not checked, so the returned File may still not exist.
         */
        fun createDirectory(filePath: String): File {
            val file: File = File(filePath)
            if (!file.exists()) {
                file.mkdirs()
            }

            return file
        }

        /**
         * Children are deleted before their parent, because a directory must be empty to delete.
         * When listFiles returns null (not a directory, or unreadable), this returns false.
         */
        fun deleteRecursively(root: File, removeRoot: Boolean): Boolean {
            if (root.isFile) {
                return deleteFile(root)
            } else {
                val files: Array<File> = root.listFiles() ?: return false

                var allFiles = true
                if (files.isEmpty()) {
                    // An empty directory is removed only when removeRoot is true.
                    allFiles = removeRoot && deleteFile(root)
                } else {
                    for (file in files) {
                        deleteRecursively(file, removeRoot)
                        allFiles = deleteFile(file)
                    }
                }

                return if (removeRoot) {
                    deleteFile(root)
                } else {
                    allFiles
                }
            }
        }
        fun deletePath(path: String, removeRoot: Boolean): Boolean {
            val root = File(path)
            // A missing path gives false without touching the disk.
            return if (root.exists()) deleteRecursively(root, removeRoot) else false
        }

        /**
         * The file is renamed to its path plus the current millis, and then that new name is
         * deleted. Example: "/a/b" becomes "/a/b1234". If the rename fails, the new name does not
         * exist, delete returns false, and the file stays.
         */
        fun deleteFile(file: File): Boolean {
            val to = File("${file.absolutePath}${System.currentTimeMillis()}")

            file.renameTo(to)

            return to.delete()
        }

        /**
         * Empty segments are skipped, so root "/d" with "a", "" and "b" gives "/d/a/b". A relative
         * root is resolved by absolutePath.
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
            // Kotlin's toByteArray() encodes as UTF-8, so the hash does not depend on the platform
            // charset.
            val messageDigest = md.digest(input.toByteArray())
            val hexString = StringBuilder()

            for (i in messageDigest.indices) {
                // Bytes are signed, so the mask maps -1 to 255 and gives "ff" instead of
                // "ffffffff". The result is always 32 lowercase hex characters.
                val part = String.format("%02x", messageDigest[i].toInt() and 0xff)
                hexString.append(part)
            }

            return hexString.toString()
        }

        fun writeFile(folder: String, fileName: String, content: String): Boolean {
            var fw: FileWriter?
            // read only for its side effect; the value is unused
            AppStorage.mainHandler
            // No separator is inserted here. rootPath "/r" with folder "/logs" and fileName "a"
            // gives "/r/logs/a.nn".
            val directoryPath = Shared.instance.rootPath.value + folder
            val mainDirectory = File(directoryPath)
            if (!mainDirectory.exists()) {
                mainDirectory.mkdirs()
            }
            val newFile = File(directoryPath + File.separator + fileName + ".nn")
            // This is outside the try, so an IOException here propagates instead of returning
            // false.
            newFile.createNewFile()
            try {
                // FileWriter truncates, so existing content is replaced by content followed by a
                // blank line.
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
            // A null context throws NullPointerException, which the IOException catch does not
            // handle.
            val assetManager = context!!.assets
            val buffer = ByteArray(1024)
            return try {
                val zis = ZipInputStream(assetManager.open(zipFileName))
                var ze: ZipEntry? = zis.nextEntry
                while (ze != null) {
                    val fileName = ze.name
                    val newFile = File(outputDirectory, fileName)

                    // Create parent directories if they don't exist
                    if (ze.isDirectory) {
                        newFile.mkdirs()
                    } else {
                        // A file entry can appear without a preceding directory entry, so its
                        // parent is created here.
                        File(newFile.parent).mkdirs()
                        val fos = FileOutputStream(newFile)
                        var len: Int
                        while (zis.read(buffer).also { len = it } != -1) {
                            fos.write(buffer, 0, len)
                        }
                        fos.close()
                    }
                    zis.closeEntry()

                    // Go to the next entry
                    ze = zis.nextEntry
                }

                zis.close()
                true
            } catch (e: IOException) {
                false
            }
        }
    }
}
