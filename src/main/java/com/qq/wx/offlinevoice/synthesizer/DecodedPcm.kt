/*
 * Holds decoded 16-bit samples with their sample rate; equality and hashing compare array
 * contents, so copies with equal samples and rate match.
 */
package com.qq.wx.offlinevoice.synthesizer

import java.io.Serializable

data class DecodedPcm(
    val pcmData: ShortArray,
    val sampleRate: Int
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as DecodedPcm
        if (!pcmData.contentEquals(other.pcmData)) return false
        return sampleRate == other.sampleRate
    }

    override fun hashCode(): Int {
        var result = pcmData.contentHashCode()
        result = 31 * result + sampleRate
        return result
    }
}
