package app.lazy

import java.io.Serializable

/** An already computed lazy value; the serialized form of the app.lazy implementations. */
class SerializedLazy(override val value: Any?) : Lazy<Any?>, Serializable {

    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
