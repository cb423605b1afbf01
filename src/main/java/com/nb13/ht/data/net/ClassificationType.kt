/*
 * Pairs a classification name with an integer type code.
 */
package com.nb13.ht.data.net

data class ClassificationType(
    val name: String,
    val type: Int
)
