package com.nb13.ht.utils.net;

/**
 * 无结果异常
 *
 */
public final class NoResultException extends RuntimeException {
}
