/*
 * Open base class with a mutable choose flag, false by default.
 */
package com.nb13.ht.data.net

open class Choose(var choose:Boolean=false)
