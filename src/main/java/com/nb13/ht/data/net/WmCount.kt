package com.nb13.ht.data.net

/** One book download queued on WorkManager by CacheBookService. */
data class WmCount(var tag: String, val bookId: String, val bookName: String)
