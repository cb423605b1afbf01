/*
 * Holds the suspended state of SyncBookWm.doWork, a label and the last resumed value, and
 * re-enters doWork with itself on resume.
 */
package com.nb13.ht.service.work;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SyncBookWmContinuation extends ContinuationImpl {
    int label;
    Object result;
    final /* synthetic */ SyncBookWm wm;

    public SyncBookWmContinuation(SyncBookWm wm, Continuation continuation) {
        super(continuation);
        this.wm = wm;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, leaving the label's lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.wm.doWork(this);
    }
}
