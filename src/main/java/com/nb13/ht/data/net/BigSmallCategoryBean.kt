/*
 * Pairs a male and a female BsCategory list, and either list may be null.
 */
package com.nb13.ht.data.net

data class BigSmallCategoryBean(val male: List<BsCategory>?, val female: List<BsCategory>?)
