/*
 * Pairs a nullable request code with a nullable Uri, printed under the label Result.
 */
package com.nb13.ht.utils

import android.net.Uri

data class ActivityResult2(val requestCode: Int?, val uri: Uri?) {
    override fun toString(): String {
        return "Result(requestCode=$requestCode, uri=$uri)"
    }
}
