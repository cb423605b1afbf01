/*
 * Two request methods, GET and POST, with ordinals 0 and 1.
 */
package com.nb13.ht.utils.net;

/**
 * 请求方式-枚举
 *
 */
public enum RequestMethod {
    GET, POST
}
