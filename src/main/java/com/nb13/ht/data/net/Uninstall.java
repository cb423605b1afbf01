/*
 * Wraps one list of strings, which getList returns as is.
 */
package com.nb13.ht.data.net;

import java.util.List;

public final class Uninstall {
    private List<String> list;

    public final List<String> getList() {
        return this.list;
    }
}
