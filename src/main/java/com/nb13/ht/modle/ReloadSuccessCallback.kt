/*
 * Wraps an optional callback in a lambda that does nothing when it is null.
 */
package com.nb13.ht.modle

fun ReloadSuccessCallback(
    success: (() -> Unit)?
): () -> Unit {
    return { success?.invoke() }
}
