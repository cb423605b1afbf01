/*
 * Holds stateless static helpers, each doing one fixed step for a caller: appending text to a
 * builder and passing the result on, wrapping messages in TPError for ad listeners, formatting
 * with a shortened argument array, reading a binder from a parcel, filling a map, and returning
 * one-element iterators. Several helpers change the builder passed in, so the caller sees the
 * appended text afterwards.
 */
package com.mbridge.msdk.advanced.a

import android.os.Parcel
import android.widget.RelativeLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.same.report.k_2
import com.mbridge.msdk.foundation.tools.ad
import com.mbridge.msdk.foundation.tools.ai
import com.tradplus.ads.base.adapter.TPLoadAdapterListener
import com.tradplus.ads.base.adapter.TPShowAdapterListener
import com.tradplus.ads.base.common.TPError
import com.tradplus.ads.common.serialization.asm.MethodWriter
import com.tradplus.ads.common.serialization.parser.JSONLexerBase
import com.tradplus.ads.common.serialization.parser.JSONScanner
import com.tradplus.ads.common.util.CustomLogUtils
import com.tradplus.ads.common.util.LogUtil
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.Arrays
import java.util.ServiceConfigurationError
import kotlin.coroutines.j
import kotlinx.coroutines.android.a_2
import kotlinx.coroutines.android.b_2
import kotlinx.coroutines.internal.q_2
import kotlinx.coroutines.y_2

object e_2 {

    @JvmStatic
    fun e(adBuilder: h_2): g_2? {
        return adBuilder.b(com.mbridge.msdk.foundation.controller.c.m().k())
    }

    @JvmStatic
    fun f(channelAdapterName: String): k_2 {
        return k_2.a_2(channelAdapterName).a()
    }

    @JvmStatic
    fun g(number: Number, name: String): String {
        // The runtime class name comes first, e.g. an Int boxed as java.lang.Integer with name "X"
        // gives "java.lang.IntegerX".
        return number.javaClass.name + name
    }

    @JvmStatic
    fun c(dipValue: Float): Int {
        return ai.a(com.mbridge.msdk.foundation.controller.c.m().c(), dipValue)
    }

    @JvmStatic
    fun d(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        // The parcel is recycled before returning, so the caller must not read from it or recycle
        // it again.
        parcel.recycle()
        return wrapper
    }

    @JvmStatic
    fun h(url: String, buffer: StringBuilder): String {
        // The buffer keeps the appended URL, and the returned string is the buffer's whole
        // content, not just the URL.
        val urlStr = UMLogUtils.makeUrl(url)
        buffer.append(urlStr)
        val cacheEntity = buffer.toString()
        return cacheEntity
    }

    @JvmStatic
    fun i(argArray: Array<Any?>, index: Int, format: String, name: String): String {
        // Only the first index arguments are used, and an index beyond the array length pads with
        // nulls, e.g. two values and index 3 format the third placeholder as "null". A negative
        // index throws NegativeArraySizeException.
        val message = java.lang.String.format(format, *Arrays.copyOf(argArray, index))
        return message
    }

    @JvmStatic
    fun j(methodWriterVisitor: MethodWriter, opcode: Int, ownerClass: String, fieldName: String, fieldSignature: String): StringBuilder {
        methodWriterVisitor.visitMethodInsn(opcode, ownerClass, fieldName, fieldSignature)
        // The returned builder is always new and empty and is not tied to the visit.
        return StringBuilder()
    }

    @JvmStatic
    fun k(password: StringBuilder, bufferSize: Int, UriDecoderTAG: String, copy: StringBuffer, name: String): StringBuilder {
        // Afterwards both the builder and the StringBuffer hold the appended text, e.g. builder
        // "a", size 8 and tag "t" put "a8t" into copy. The returned builder starts from name
        // alone.
        password.append(bufferSize)
        password.append(UriDecoderTAG)
        copy.append(password.toString())
        return StringBuilder(name)
    }

    @JvmStatic
    fun l(password: StringBuilder, user: String, keyManagers: String, external: StringBuffer, name: String): StringBuilder {
        // Same pattern as k: external receives the builder's full content after user and
        // keyManagers are appended, and a fresh builder seeded with name is returned.
        password.append(user)
        password.append(keyManagers)
        external.append(password.toString())
        return StringBuilder(name)
    }

    @JvmStatic
    fun o(value1: Int, map: HashMap<String, Int>, key1: String, value2: Int, key2: String, value3: Int, key3: String, value4: Int, key4: String) {
        // Entries are put in this order, so a repeated key keeps the later value, e.g. key1 equal
        // to key3 stores value3.
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
        map.put(key4, value4)
    }

    @JvmStatic
    fun p(e: Exception, buffer: StringBuilder, TAG: String) {
        // A null message appends the text "null".
        buffer.append(e.message)
        val cacheEntity = buffer.toString()
        ad.b(TAG, cacheEntity)
    }

    @JvmStatic
    fun q(text: String, lastIndex: Int, layoutParams: RelativeLayout.LayoutParams, imageId: Int) {
        // The anchor id is the hash of the text from lastIndex onward. A lastIndex past the end
        // throws StringIndexOutOfBoundsException.
        val imageFileName = text.substring(lastIndex).hashCode()
        layoutParams.addRule(imageId, imageFileName)
    }

    @JvmStatic
    fun r(prefix: String, index: Int, name: String) {
        ad.a(name, prefix + index)
    }

    @JvmStatic
    fun s(errorMsg: String, tpLoadListener: TPLoadAdapterListener) {
        tpLoadListener.loadAdapterLoadFailed(TPError(errorMsg))
    }

    @JvmStatic
    fun t(errorMsg: String, tpShowListener: TPShowAdapterListener) {
        tpShowListener.onAdVideoError(TPError(errorMsg))
    }

    @JvmStatic
    fun u(nextString: String, bpflag: String, TAG: String) {
        ad.a(TAG, nextString + bpflag)
    }

    @JvmStatic
    fun v(prefix: String, throwable: Throwable, name: String) {
        ad.b(name, prefix + throwable)
    }

    @JvmStatic
    fun w(password: StringBuilder, warning: String) {
        password.append(warning)
        val message = password.toString()
        LogUtil.ownShow(message)
    }

    @JvmStatic
    fun x(password: StringBuilder, user: String, documentLine: String, logUtil: CustomLogUtils, TAG: CustomLogUtils.TradPlusLog) {
        password.append(user)
        password.append(documentLine)
        val message = password.toString()
        logUtil.log(TAG, message)
    }

    @JvmStatic
    fun y(e: Throwable, buffer: StringBuilder, TAG: String) {
        buffer.append(e.message)
        val cacheEntity = buffer.toString()
        ad.a(TAG, cacheEntity)
    }

    @JvmStatic
    fun n() {
    }

    @JvmStatic
    fun A(): Iterator<q_2> {
        return try {
            // A failure while building the single provider is rethrown as
            // ServiceConfigurationError with the original as its cause, the same error type
            // ServiceLoader uses.
            val providersImpl = listOf<q_2>(a_2())
            providersImpl.iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun a(a: Int, b: Int, c: Int, jsonLexerBase: JSONLexerBase): Char {
        // The three offsets are summed before the lookup, e.g. 10, 2 and 1 read the character at
        // 13. An int overflow would wrap before the read.
        return jsonLexerBase.charAt(a + b + c)
    }

    @JvmStatic
    fun b(a: Int, b: Int, c: Int, jsonScanner: JSONScanner): Char {
        return jsonScanner.charAt(a + b + c)
    }

    @JvmStatic
    fun m(): Iterator<y_2> {
        return try {
            // As in A: one element, with the same error wrapping.
            val daysImpl = listOf<y_2>(b_2())
            daysImpl.iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
    }

    @JvmStatic
    fun z(continuation: j?) {
        // Any non-null argument is rejected
        if (continuation != null) {
            throw ClassCastException()
        }
    }

}
