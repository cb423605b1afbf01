/*
 * Receives the zero-based index of the tapped menu row.
 */
package popup

interface OnPopupItemClickListener {
    fun onItemClick(index: Int)
}
