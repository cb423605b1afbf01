package com.nb13.ht.utils.net;

/**
 * 会话过期异常
 *
 */
public final class SessionExpiredException extends RuntimeException {
}
