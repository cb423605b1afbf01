/*
 * Checks whether text matches owner.sourceText by comparing their SHA-256 digests. The check is
 * skipped when compare is false or no source text is held.
 */
package com.nb13.ht.modle

import java.security.MessageDigest

class DigestCompareAction(private val compare: Boolean, private val owner: TtsPlayer, private val text: String, private val beginIndex: Int) : () -> Unit{

    override fun invoke() {
        when  {
            !compare  ||  owner.sourceText.isEmpty()  ->  return
            else  ->  when  {
                MessageDigest.getInstance(  "SHA-256"  ).digest(  owner.sourceText.toByteArray()  ).contentEquals(  MessageDigest.getInstance(  "SHA-256"  ).digest(  text.toByteArray()  )  )  ->  owner.sourceIndex
            }
        }
    }
}
