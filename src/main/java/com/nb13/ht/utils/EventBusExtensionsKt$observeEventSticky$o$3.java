/*
 * Observer that holds no callback; onChanged throws a NullPointerException for any value
 * delivered.
 */
package com.nb13.ht.utils;

import androidx.lifecycle.Observer;

public final class EventBusExtensionsKt$observeEventSticky$o$3<T> implements Observer<T> {
    public EventBusExtensionsKt$observeEventSticky$o$3() {
    }

    @Override
    public final void onChanged(T t) {
        throw null;
    }
}
