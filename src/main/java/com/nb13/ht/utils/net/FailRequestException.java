/*
 * Unchecked exception that only carries the given message, so callers need not declare it.
 */
package com.nb13.ht.utils.net;

/**
 * 发起请求失败异常
 *
 */
public final class FailRequestException extends RuntimeException {
    public FailRequestException(String str) {
        super(str);
    }
}
