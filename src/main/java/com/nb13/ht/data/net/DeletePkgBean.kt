/*
 * Holds an optional list of strings, null when no list is given.
 */
package com.nb13.ht.data.net

data class DeletePkgBean(val list: List<String>? = null)
