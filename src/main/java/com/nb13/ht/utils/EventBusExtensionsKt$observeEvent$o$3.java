/*
 * LiveData Observer that forwards each value to a PlayStateObserver. The constructor casts the
 * PlayStateObserver to Kotlin Function1 and keeps its invoke as the callback, so an object that is
 * not a Function1 fails with ClassCastException.
 */
package com.nb13.ht.utils;

import androidx.lifecycle.Observer;

import app.functions.OneArgFunction;

import com.nb13.ht.service.PlayStateObserver;

public final class EventBusExtensionsKt$observeEvent$o$3<T> implements Observer<T> {
    public final OneArgFunction callback;

    public EventBusExtensionsKt$observeEvent$o$3(PlayStateObserver playStateObserver) {
        this.callback = ((kotlin.jvm.functions.Function1) playStateObserver)::invoke;
    }

    @Override
    public final void onChanged(T t) {
        this.callback.invoke(t);
    }
}
