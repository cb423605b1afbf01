/*
 * Which corners RoundedCornersTransform rounds: all four, or left only.
 */
package transform

enum class CornerType {
    ALL, LEFT
}
