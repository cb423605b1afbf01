/*
 * Computes a value on first access with no locking and no volatile fields, so it assumes a single
 * thread. The marker, not null, means the value is unset, and an initializer that throws leaves it
 * unset so a later access tries again.
 */
package app.lazy

import app.registry.UninitializedValue
import java.io.Serializable

class UnsafeLazy(initializer: () -> Any?): Lazy<Any?>, Serializable {

    private var initializer: (() -> Any?)? = initializer
    private var _value: Any? = UninitializedValue.MARKER

    override val value: Any?
        get() {
            if (_value === UninitializedValue.MARKER) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue.MARKER

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedLazy(value)
}
