package expandable

/**
 * Where ExpandableTextView puts its expand/collapse button: right after the text, or on a line of its own.
 */
enum class ButtonPlacement {
    INLINE,
    NEW_LINE
}
