/*
 * Handles selection updates, book menu taps and the add-more action for the list held by
 * HomeFragment. Selection changes refresh the delete dialog from the adapter. Menu taps open a
 * shared popup bound to the tapped book and its position. Add-more posts an event-bus message and
 * logs an analytics event.
 */
package com.nb13.ht.ui.home;

import android.widget.ImageView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.nb13.ht.R;
import com.nb13.ht.data.entities2.Book2;
import com.nb13.ht.ui.adapter.HomeRvAdapter;
import com.nb13.ht.ui.dialog.HomeBookDeleteDialog;

import analytics.Analytics;

import kotlin.Lazy;

import listeners.HomeEventListener;

import popup.BookMenuPopup;

public final class HomeListener implements HomeEventListener {
  public final HomeFragment fragment;

  public HomeListener(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public final void updateSelection() {
    HomeFragment fragment2 = fragment;
    HomeBookDeleteDialog deleteDialog = fragment2.getDeleteDialog();
    HomeRvAdapter adapter = fragment2.getAdapter();
    deleteDialog.updateCountText(adapter.countSelected());
    HomeBookDeleteDialog deleteDialog2 = fragment2.getDeleteDialog();
    HomeRvAdapter adapter2 = fragment2.getAdapter();
    // The icon shows selected only when the selected count equals the item count: 3 of 3 gives
    // ic_select and 2 of 3 gives ic_un_select. An empty list counts as all selected.
    deleteDialog2.getBinding().ivSelectAll.setImageResource(adapter2.countSelected() == adapter2.items.size() ? R.mipmap.ic_select : R.mipmap.ic_un_select);
  }

  @Override
  public final void onBookMenuClick(ImageView imageView, Book2 book2, int i) {
    HomeFragment fragment2 = fragment;
    HomeRvAdapter adapter = fragment2.getAdapter();
    // Menu taps are ignored in editing mode, so the popup does not compete with multi-select.
    if (adapter.isEditing()) {
      return;
    }
    Lazy<BookMenuPopup> lazy = fragment2.getLazyFirst();
    BookMenuPopup popup = lazy.getValue();
    popup.show(imageView, book2);
    // The position i is handed to the edit listener together with the book, so the menu actions
    // can address that row of the adapter.
    lazy.getValue().setListener(new BookEditMenuClickListener(book2, fragment2, i));
  }

  @Override
  public final void onAddMoreClick() {
    // Posts the value 1 on the LiveEventBus channel with this exact key. Only observers registered
    // under the identical key string receive it.
    LiveEventBus.get("viewpager_change23053103").post(1);
    // Logs the tap under home_record_click with opt set to add_more.
    Analytics.logEvent("home_record_click", java.util.Collections.singletonMap("opt", "add_more"));
  }
}
