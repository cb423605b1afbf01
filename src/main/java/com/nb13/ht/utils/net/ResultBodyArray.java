/*
 * Response envelope with an int code, a list of T as data and a String message. Until set, code is
 * 0 and data and msg are null; the setters check nothing.
 */
package com.nb13.ht.utils.net;

import java.util.List;

public final class ResultBodyArray<T> {
    private int code;
    private List<T> data;
    private String msg;

    public final int getCode() {
        return this.code;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final void setData(List<T> list) {
        this.data = list;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }
}
