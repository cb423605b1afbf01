/*
 * Handles a cache error by reading its message and doing nothing else.
 */
package com.nb13.ht.help.cache

class CacheErrorHandler {
    suspend fun handle(e: Throwable) {
        // 只读取错误信息，不做提示
        e.message
    }
}
