package com.nb13.ht.utils

import kotlin.jvm.KotlinReflectionNotSupportedError

// Kotlin reflection is not available here, so the lookup always fails and null is returned.
object IntentTypeProbe : () -> Marker? {
    /**
     * The block always throws, so getOrNull() is always null; runCatching also absorbs a
     * ClassNotFoundException.
     */
    override operator fun invoke(): Marker? {
        val result = runCatching {
            Class.forName("com.nb13.ht.help.AppIntentType").kotlin
            throw KotlinReflectionNotSupportedError()
        }
        result.getOrNull()
        return null
    }
}
