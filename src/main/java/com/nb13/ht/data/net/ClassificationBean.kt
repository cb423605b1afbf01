/*
 * A classification group with optional sorts and marks lists, either of which may be null.
 */
package com.nb13.ht.data.net

data class ClassificationBean(
    val group: String,
    val sorts: List<String>?,
    val marks:List<String>?
)
