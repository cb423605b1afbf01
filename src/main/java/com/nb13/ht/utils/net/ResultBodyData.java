/*
 * Response envelope with an int code, a single T as data and msg typed as Object, so it can hold
 * non-string values. Defaults are 0 and null.
 */
package com.nb13.ht.utils.net;

public final class ResultBodyData<T> {
    private T data;
    private int code;
    private Object msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final Object getMsg() {
        return this.msg;
    }

    public final void setMsg(Object obj) {
        this.msg = obj;
    }

    public final T getData() {
        return this.data;
    }

    public final void setData(T t) {
        this.data = t;
    }
}
