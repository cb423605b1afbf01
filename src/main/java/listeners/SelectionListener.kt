/*
 * Two callbacks: refresh the select-all icon, and show a book's options.
 */
package listeners

import android.widget.ImageView
import com.nb13.ht.data.entities2.Book2

interface SelectionListener {
    fun updateSelectAllIcon()
    fun showBookOptions(imageView: ImageView, book: Book2, position: Int)
}
