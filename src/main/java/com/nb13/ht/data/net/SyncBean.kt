package com.nb13.ht.data.net

/**
 * All three fields are required; chapter is a String ID and type is an Int tag.
 */
data class SyncBean(
    // 书籍ID
    val book_id: String,

    // 节点ID
    val chapter: String,

    // 标签
    val type: Int
)
