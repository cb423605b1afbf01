/*
 * Computes a value lazily without locks. Several threads reading it for the first time may each
 * run the initializer, and an atomic compare-and-set on the value field picks the one result that
 * every reader then sees. The marker object from UninitializedValue means the value is not yet
 * computed, so null is a valid computed value.
 */
package app.lazy

import app.registry.UninitializedValue
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class SafeLazy(initializer: () -> Any?): Lazy<Any?>, Serializable {

    @Volatile
    private var initializer: (() -> Any?)? = initializer

    @Volatile

    private var _value: Any? = UninitializedValue.MARKER
    // written once in the constructor, never read
    private val final_: Any? = UninitializedValue.MARKER

    override val value: Any?
        get() {
            val _v1 = _value
            if (_v1 !== UninitializedValue.MARKER) {
                @Suppress("UNCHECKED_CAST")
                return _v1
            }

            val typedValue = initializer
            if (typedValue != null) {
                val newValue = typedValue()
                // Only the thread whose swap replaces the marker keeps its result and clears the
                // initializer. A losing thread discards its own result and falls through to return
                // the winner's.
                if (VALUE_UPDATER.compareAndSet(this, UninitializedValue.MARKER, newValue)) {
                    initializer = null
                    return newValue
                }
            }
            @Suppress("UNCHECKED_CAST")
            return _value
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue.MARKER

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    private fun writeReplace(): Any = SerializedLazy(value)

    private companion object {
        val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SafeLazy::class.java,
            Any::class.java,
            "_value"
        )
    }
}
