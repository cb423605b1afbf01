/*
 * Titled Choose item; data-class equality compares only title, ignoring choose.
 */
package com.nb13.ht.data.net

data class ChooseOne(var title:String):Choose()
