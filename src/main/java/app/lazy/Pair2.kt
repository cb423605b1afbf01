/*
 * Holds two nullable values as a serializable pair that prints as (first, second).
 */
package app.lazy

import java.io.Serializable

data class Pair2(val first: Any?, val second: Any?) : Serializable {

    override fun toString(): String = "($first, $second)"
}
