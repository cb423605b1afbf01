/*
 * Builds a new 256-bit BitSet with the ASCII codes of letters, digits and every character of s
 * set; each call allocates a fresh set that callers may change freely.
 */
package com.nb13.ht.utils

import java.util.BitSet

object UnreservedChars : () -> BitSet {
    override operator fun invoke(): BitSet {
        val unreservedChars = BitSet(256)
        // alpha characters
        for (i in 'a'.code..'z'.code) {
            unreservedChars.set(i)
        }
        for (i in 'A'.code..'Z'.code) {
            unreservedChars.set(i)
        }
        // numeric characters
        for (i in '0'.code..'9'.code) {
            unreservedChars.set(i)
        }
        // special chars
        var i = 0
        val s = "+-_.$:()!*@&#,[]"
        while (i < s.length) {
            // For example '+' sets bit 43 and '@' sets bit 64.
            val b = s[i].code
            unreservedChars.set(b)
            i++
        }
        return unreservedChars
    }
}
