/*
 * Adapts an ActivityMessageFunction to a LiveData Observer, forwarding each emitted string to it.
 */
package com.nb13.ht.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: ActivityMessageFunction): FunctionAdapter, Observer<String> {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function, so two observers around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: String) {
        function.invoke(t)
    }

}
