/*
 * Levels with rising priorities, VERBOSE 2 to WTF 7; NONE's 99 tops all.
 */
package com.qq.wx.offlinevoice.synthesizer

enum class Level(val priority: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    WTF(7),
    NONE(99);
}
