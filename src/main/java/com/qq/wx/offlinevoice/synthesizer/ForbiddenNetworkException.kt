package com.qq.wx.offlinevoice.synthesizer

/**
 * 不允许使用网络异常
 */
class ForbiddenNetworkException(message: String) : Exception(message)
