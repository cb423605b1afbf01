/*
 * Each call returns the shared BookCacheManager from getInstance.
 */
package com.nb13.ht.base

import com.nb13.ht.help.cache.BookCacheManager

val CacheProvider: () -> BookCacheManager = {
    BookCacheManager.getInstance()
}
