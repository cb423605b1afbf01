/*
 * Computes a value lazily, once, using double-checked locking. A volatile read serves the fast
 * path, and the slow path checks again under a lock that defaults to this instance. If the
 * initializer throws, the marker stays in place and the next access tries again.
 */
package app.lazy

import app.registry.UninitializedValue
import java.io.Serializable

class SynchronizedLazy(initializer: () -> Any?, lock: Any? = null): Lazy<Any?>, Serializable {

    private var initializer: (() -> Any?)? = initializer

    @Volatile private var _value: Any? = UninitializedValue.MARKER

    private val lock = lock ?: this

    override val value: Any?
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue.MARKER) {
                @Suppress("UNCHECKED_CAST")
                return _v1
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== UninitializedValue.MARKER) {
                    @Suppress("UNCHECKED_CAST") (_v2)
                }
                else {
                    // The non-null assertion holds because initializer is cleared only after a
                    // value has been stored under the same lock.
                    val typedValue = initializer!!()
                    _value = typedValue
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue.MARKER

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedLazy(value)
}
