package com.nb13.ht.data.entities2

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.nb13.ht.base.Shared

import java.io.File

@Entity(tableName = "chapter3")
data class Chapter3(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0L,
        var remoteId: String = "",
        var title: String = "",
        var book_index: Int = 0,
        var book_id: String = "",
        var content_url: String = "",
        var chapterHashCode: String = "",
) {
    @Ignore
    var cache_status: Int = 0

    val requestUrl: String get() {
        val params = hashMapOf("id" to remoteId)

        // Send the cached hash so the server can tell whether the content changed
        if (isCached) {
            params["hash"] = chapterHashCode
        }

        val url = this.content_url

        val sb = StringBuilder(url)
        if (params.isNotEmpty()) {
            if (!url.contains("?")) sb.append("?")
            else if (!url.endsWith("&")) sb.append("&")
            sb.append(params.map { "${it.key}=${it.value}" }.joinToString("&"))
        }

        return sb.toString()
    }

    /**
     * A zero-length file counts as not cached.
     */
    val isCached: Boolean
        get() {
            val cacheFile = cacheFile
            return cacheFile.exists() && cacheFile.length() > 0
        }

    /**
     * bookDir is joined directly to book_id with no separator added.
     */
    val cacheFile: File
        get() = File("${Shared.appStorage.bookDir}$book_id${File.separator}$chapterHashCode.nn")
}
