/*
 * LiveData Observer that hands each value it receives, unchanged, to the OneArgFunction given at
 * construction.
 */
package com.nb13.ht.utils;

import androidx.lifecycle.Observer;

import app.functions.OneArgFunction;

public final class EventBusExtensionsKt$observeEvent$o$2<T> implements Observer<T> {
    public final OneArgFunction callback;

    public EventBusExtensionsKt$observeEvent$o$2(OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }
}
