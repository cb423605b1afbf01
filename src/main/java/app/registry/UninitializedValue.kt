package app.registry

/** Marks a lazy value that is not computed yet. */
object UninitializedValue {
    @JvmField
    val MARKER = Any()
}
