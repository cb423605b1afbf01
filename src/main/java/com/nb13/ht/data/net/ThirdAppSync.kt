/*
 * Holds a mutable device id and sync flag, defaulting to empty and false.
 */
package com.nb13.ht.data.net

data class ThirdAppSync(
    // 设备id
    var deviceId: String = "",

    // 同步状态
    var syncStatus: Boolean = false
)
