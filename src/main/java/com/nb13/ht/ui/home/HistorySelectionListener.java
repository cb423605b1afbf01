/*
 * Handles selection changes and menu taps for the history list held by HomeHistoryFragment. It
 * reads the fragment's adapter to refresh the delete dialog's count and select-all icon. It also
 * opens a book popup whose clicks go to BookHistoryClickListener.
 */
package com.nb13.ht.ui.home;

import android.widget.ImageView;

import com.nb13.ht.R;
import com.nb13.ht.data.entities2.Book2;
import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter;
import com.nb13.ht.ui.dialog.HomeBookDeleteDialog;

import listeners.SelectionListener;

import popup.BookMenuPopup;

public final class HistorySelectionListener implements SelectionListener {
  public final HomeHistoryFragment fragment;

  public HistorySelectionListener(HomeHistoryFragment homeHistoryFragment) {
    this.fragment = homeHistoryFragment;
  }

  @Override
  public final void updateSelectAllIcon() {
    HomeHistoryFragment fragment2 = fragment;
    HomeBookDeleteDialog deleteDialog = fragment2.getDeleteDialog();
    HomeHistoryRvAdapter adapter = fragment2.getAdapter();
    deleteDialog.updateCountText(adapter.countSelected());
    HomeBookDeleteDialog deleteDialog2 = fragment2.getDeleteDialog();
    HomeHistoryRvAdapter adapter2 = fragment2.getAdapter();
    // The icon shows selected only when every item is selected: 5 of 5 gives ic_select and 4 of 5
    // gives ic_un_select. An empty list gives 0 == 0, so it shows selected.
    deleteDialog2.getBinding().ivSelectAll.setImageResource(adapter2.countSelected() == adapter2.items.size() ? R.mipmap.ic_select : R.mipmap.ic_un_select);
  }

  @Override
  public final void showBookOptions(ImageView imageView, Book2 book2, int i) {
    // Menu taps do nothing while the adapter is in editing mode, so the popup cannot open during
    // multi-select.
    if (fragment.getAdapter().isEditing()) {
      return;
    }
    BookMenuPopup menu = fragment.getHistoryDialogLazy().getValue();
    menu.show(imageView, book2);
    // The popup is one lazily created instance, so each tap rebinds its listener to the book just
    // tapped.
    menu.setListener(new BookHistoryClickListener(book2, fragment));
  }
}
