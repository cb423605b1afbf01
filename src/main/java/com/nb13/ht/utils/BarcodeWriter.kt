package com.nb13.ht.utils

import kotlin.math.max

/**
 * Base writer for one-dimensional codes: subclasses supply the bar pattern,
 * which is scaled and centred in the output matrix.
 */
abstract class BarcodeWriter : com.google.zxing.Writer {

    /**
     * Renders the pattern of [contents] into a matrix of at least the requested size.
     */
    override fun encode(
        contents: String,
        format: com.google.zxing.BarcodeFormat,
        width: Int,
        height: Int,
        hints: Map<com.google.zxing.EncodeHintType?,*>?
    ): com.google.zxing.common.BitMatrix {
        // Rejects empty input before any pattern is built.
        require(contents.isNotEmpty()) { "Found empty contents" }

        // A zero size is allowed; the output grows to fit the code and at least one row.
        require(!(width < 0 || height < 0)) { "Negative size is not allowed. Input: ${width}x$height" }

        var sidesMargin = getDefaultMargin()
        if (hints != null && hints.containsKey(com.google.zxing.EncodeHintType.MARGIN)) {
            // The hint value goes through toString(), so a non-numeric value throws
            // NumberFormatException.
            sidesMargin = hints[com.google.zxing.EncodeHintType.MARGIN].toString().toInt()
        }

        val code = getPattern(contents)

        val inputWidth = code.size
        // Worked example: a 67-module pattern with margin 10 and width 200 gives codeWidth 77,
        // multiple 2 and leftPadding (200 - 134) / 2 = 33.
        val codeWidth = inputWidth + sidesMargin
        val outputWidth = max(width, codeWidth)
        val outputHeight = max(1, height)

        // Integer division: when the requested width is smaller than codeWidth, multiple is 1 and
        // the margin is split evenly on both sides.
        val multiple = outputWidth / codeWidth
        var leftPadding = (outputWidth - inputWidth * multiple) / 2

        val output = com.google.zxing.common.BitMatrix(outputWidth, outputHeight)
        var inputX = 0
        var outputX = leftPadding
        // Each true module becomes a column `multiple` pixels wide that fills the full output
        // height.
        while (inputX < inputWidth) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight)
            }
            inputX += 1
            outputX += multiple
        }
        return output
    }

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
                    element.className == BarcodeWriter::class.java.name ||
                    element.className == BarcodeWriter.Companion::class.java.name) {
                    null
                } else {
                    "${element.fileName}:${element.lineNumber} (method ${element.methodName})"
                }
            }?.let { android.util.Log.d(tag, it) }
        }
    }
}
