/*
 * Network helpers that turn a failure into a code string and a message, plus a launcher that runs
 * a suspend block with start, error and finally callbacks. Callers use getErrorCode and
 * getErrorMsg on the Throwable that execute hands to onError.
 */
package com.nb13.ht.utils.net

import com.google.gson.JsonSyntaxException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * An HTTP status failure gives its numeric code, so a 404 yields "404". A parse failure gives its
 * own error code, and any other failure maps to "-1".
 */
fun Throwable.getErrorCode(): String = when (this) {
    is HttpStatusCodeException -> statusCode.toString()
    is ParseException -> errorCode
    else -> "-1"
}

fun Throwable.getErrorMsg(): String = when {
    // Missing-result, expired-session, network, timeout, JSON syntax and cancellation failures all
    // yield an empty message.
    this is NoResultException -> ""
    this is SessionExpiredException -> ""
    this is UnknownHostException -> ""
    this is SocketTimeoutException -> ""
    this is TimeoutException -> ""
    this is TimeoutCancellationException -> ""
    this is ConnectException -> ""
    this is JsonSyntaxException -> ""
    this is CancellationException -> ""
    this is FailRequestException -> message ?: ""
    // A ParseException with no message falls back to its error code.
    this is ParseException -> message ?: errorCode
    this is HttpStatusCodeException -> "Http status code ($statusCode)"
    else -> message ?: ""
}

/**
 * Launches [block] in this scope; failures go to [onError] (or are printed),
 * and [onFinally] always runs afterwards.
 */
fun CoroutineScope.execute(
    block: suspend CoroutineScope.() -> Unit,
    onStart: (() -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
) = launch {
    try {
        // coroutineScope makes the try wait for any children that block launches, so their
        // failures also reach the catch.
        coroutineScope {
            onStart?.invoke()
            block()
        }
    } catch (e: Throwable) {
        if (onError != null) {
            onError.invoke(e)
        } else {
            e.printStackTrace()
        }
    } finally {
        // Runs after success, failure or cancellation alike.
        onFinally?.invoke()
    }
}
