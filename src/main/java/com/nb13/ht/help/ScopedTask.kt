/*
 * Launches a coroutine on the main dispatcher that runs a block in a given context. It then passes
 * the result or the thrown error to optional callbacks and finishes with a finally callback. The
 * builder methods only store handlers, which the coroutine reads when it reaches them, so they
 * should be attached before it runs.
 */
package com.nb13.ht.help

import com.nb13.ht.exception.ActivelyCancelException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext

class ScopedTask<T>(
    scope: CoroutineScope,
    context: CoroutineContext,
    start: CoroutineStart,
    block: suspend CoroutineScope.() -> T
) {
    private val tag = javaClass.simpleName
    private val job: Job
    @JvmField
    var onSuccess: CallbackHandler<T>? = null
    @JvmField
    var onError: CallbackHandler<Throwable>? = null
    private var onFinally: FinallyHandler? = null

    fun onSuccess(block: suspend CoroutineScope.(T) -> Unit) = apply { onSuccess = CallbackHandler(null, block) }

    fun onError(block: suspend CoroutineScope.(Throwable) -> Unit) = apply { onError = CallbackHandler(null, block) }

    fun onFinally(block: suspend CoroutineScope.() -> Unit) = apply { onFinally = FinallyHandler(null, block) }

    fun cancel() {
        // The exception type marks an explicit cancel, so the catch block can tell it apart from
        // other cancellations.
        val baseInfo = ActivelyCancelException()
        if (!job.isCancelled) {
            job.cancel(baseInfo)
        }
    }

    init {
        job = (scope + Dispatchers.Main).launch(start = start) {
            try {
                // Checks before and after the block, so a task cancelled in between goes to the
                // catch path instead of reporting success.
                ensureActive()
                // Runs the block in the given context, IO by default, as a child of this job; the
                // result comes back on the main dispatcher.
                val value = withContext(coroutineContext + context) {
                    block()
                }
                ensureActive()
                onSuccess?.let {
                    if (isActive) {
                        dispatchCallback(this, value, it)
                    }
                }
            } catch (error: Throwable) {
                /*取消传递*/
                if (error is CancellationException && error !is ActivelyCancelException && job.isCancelled) {
                    cancel()
                }
                // Runs only while the coroutine is still active, so a cancelled task skips the
                // error callback.
                onError?.let {
                    if (isActive) {
                        dispatchCallback(this, error, it)
                    }
                }
            } finally {
                onFinally?.let { dispatchVoidCallback(this, it) }
            }
        }
    }

    // Runs the callback directly, or inside its own context when one is set
    private suspend fun <R> dispatchCallback(scope: CoroutineScope, value: R, callback: CallbackHandler<R>) {
        val callbackContext = callback.context
        if (callbackContext == null) {
            callback.action.invoke(scope, value)
        } else {
            withContext(scope.coroutineContext + callbackContext) {
                callback.action.invoke(this, value)
            }
        }
    }

    /**
     * Same dispatch as dispatchCallback, for handlers that take no value; the builder methods
     * store a null context, so their handlers take the direct branch.
     */
    private suspend fun dispatchVoidCallback(scope: CoroutineScope, callback: FinallyHandler) {
        val callbackContext = callback.context
        if (callbackContext == null) {
            callback.action.invoke(scope)
        } else {
            withContext(scope.coroutineContext + callbackContext) {
                callback.action.invoke(this)
            }
        }
    }

    companion object {
        @JvmField
        val defaultScope = MainScope()

        /**
         * With the defaults, the block runs on IO and the callbacks run on the main thread.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> async(
            scope: CoroutineScope = defaultScope,
            context: CoroutineContext = Dispatchers.IO,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            block: suspend CoroutineScope.() -> T
        ) = ScopedTask(scope, context, start, block)
    }
}
