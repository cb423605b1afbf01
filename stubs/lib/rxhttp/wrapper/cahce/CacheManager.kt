/*
 * Stand-in for RxHttp (com.github.liujingxing.rxhttp, not served by any registry here): only the members the
 * app calls, handing the real HTTP work to OkHttp.
 */
package rxhttp.wrapper.cahce

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.security.MessageDigest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/** Successful responses stored one file per cache key: time received, code, message, content type, body. */
class CacheManager(private val directory: File) {

    private fun file(key: String): File {
        val md5 = MessageDigest.getInstance("MD5").digest(key.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(directory, md5)
    }

    @Synchronized
    fun get(request: Request, key: String, validTime: Long): Response? = runCatching {
        val f = file(key)
        if (!f.isFile) return null
        DataInputStream(f.inputStream().buffered()).use { input ->
            val received = input.readLong()
            if (validTime != Long.MAX_VALUE && System.currentTimeMillis() - received > validTime) return null
            val code = input.readInt()
            val message = input.readUTF()
            val type = input.readUTF().toMediaTypeOrNull()
            val body = ByteArray(input.readInt()).also { input.readFully(it) }
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message(message)
                .body(body.toResponseBody(type)).receivedResponseAtMillis(received).build()
        }
    }.getOrNull()

    /** Reads the body to store it and returns the response with a fresh copy of the body. */
    @Synchronized
    fun put(response: Response, key: String): Response {
        val body = response.body ?: return response
        val type = body.contentType()
        val bytes = body.bytes()
        runCatching {
            directory.mkdirs()
            DataOutputStream(file(key).outputStream().buffered()).use { out ->
                out.writeLong(response.receivedResponseAtMillis)
                out.writeInt(response.code)
                out.writeUTF(response.message)
                out.writeUTF(type?.toString() ?: "")
                out.writeInt(bytes.size)
                out.write(bytes)
            }
        }
        return response.newBuilder().body(bytes.toResponseBody(type)).build()
    }
}
