package listeners

import android.widget.ImageView
import com.nb13.ht.data.entities2.Book2

interface HomeEventListener {
    fun updateSelection() {}
    fun onBookMenuClick(imageView: ImageView, book2: Book2, i: Int) {}
    fun onAddMoreClick() {}
}

/** Does nothing: for shelf grids shown outside the shelf. */
class HomeAdapterListener : HomeEventListener
