package com.qq.wx.offlinevoice.synthesizer

/**
 * 按照输入的文本，拆分句子的策略
 */
enum class SentenceSplitterStrategy {
    /**
     * 一个换行符被视作一个句子的结束
     */
    NEWLINE,

    /**
     * 使用标点符号分割句子
     */
    PUNCTUATION,
}
