package com.nb13.ht.utils

/**
 * Base writer for one-dimensional codes: subclasses supply the bar pattern,
 * which is scaled and centred in the output matrix.
 */
abstract class BarcodeWriter {

    abstract fun getPattern(contents: String): BooleanArray

    open fun getDefaultMargin() = 10

    companion object {
        @JvmField
        var unityAvailable: Boolean? = null

        lateinit var unityPlayer: Class<*>

        /**
         * Appends the given runs of length to the given array.
         *
         * @param array array to append to
         * @param pos Start position in the array to append to
         * @param runArray Array of runs of length to append
         * @param startColor starting color - false for white, true for black
         * @return Total length of all runs
         */
        @JvmStatic
        fun appendRuns(array: BooleanArray, pos: Int, runArray: IntArray, startColor: Boolean): Int {
            // The array must hold at least pos plus the sum of all runs, or
            // ArrayIndexOutOfBoundsException is thrown.
            var color = startColor
            var newPos = pos
            var total = 0
            for (len in runArray) {
                for (j in 0 until len) {
                    array[newPos++] = color
                }
                total += len
                color = !color // Flip (without doing a bitwise xor with 1)
            }
            return total
        }

        @JvmStatic
        fun sendUnityMessage(methodName: String?, message: String?) {
            try {
                // The class is cached after the first successful lookup; while it is missing,
                // every call repeats the lookup.
                if (!this::unityPlayer.isInitialized) {
                    unityPlayer = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val sendMessage = unityPlayer.getMethod("UnitySendMessage", String::class.java, String::class.java, String::class.java)
                // Any reflection failure is swallowed, so the call is a no-op when the class or
                // method is absent.
                sendMessage.invoke(unityPlayer, "UnityFacebookSDKPlugin", methodName, message)
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun logCallerTrace(tag: String) {
            // Skips native frames, Thread frames and this class's own frames, and formats the
            // first remaining frame as "file:line (method name)".
            Thread.currentThread().stackTrace?.firstNotNullOfOrNull { element ->
                if (element.isNativeMethod ||
                    element.className == Thread::class.java.name ||
                    element.className == BarcodeWriter::class.java.name) {
                    null
                } else {
                    "${element.fileName}:${element.lineNumber} (method ${element.methodName})"
                }
            }
        }
    }
}
