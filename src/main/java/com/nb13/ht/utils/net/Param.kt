/*
 * Gives RxHttp's Param type a short name inside this package.
 */
package com.nb13.ht.utils.net

typealias Param<T> = rxhttp.wrapper.param.Param<T>
