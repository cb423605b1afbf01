/*
 * One shared Gson instance, exposed to Java as a static getGson().
 */
package com.nb13.ht.utils

import com.google.gson.Gson

object GsonExtensions {

    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson
}
