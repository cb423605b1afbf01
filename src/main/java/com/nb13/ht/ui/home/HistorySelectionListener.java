package com.nb13.ht.ui.home;

import com.nb13.ht.R$mipmap;
import com.nb13.ht.ui.adapter.HomeHistoryRvAdapter;
import com.nb13.ht.ui.dialog.HomeBookDeleteDialog;

import listeners.SelectionListener;

public final class HistorySelectionListener implements SelectionListener {
  public final HomeHistoryFragment fragment;

  public HistorySelectionListener(HomeHistoryFragment homeHistoryFragment) {
    this.fragment = homeHistoryFragment;
  }

  /**
   * Refreshes the dialog's count and the select-all icon after a selection change.
   */
  public final void updateSelectAllIcon() {
    HomeHistoryFragment fragment2 = fragment;
    HomeBookDeleteDialog deleteDialog = fragment2.getDeleteDialog();
    HomeHistoryRvAdapter adapter = fragment2.getAdapter();
    deleteDialog.updateCountText(adapter.countSelected());
    HomeBookDeleteDialog deleteDialog2 = fragment2.getDeleteDialog();
    HomeHistoryRvAdapter adapter2 = fragment2.getAdapter();
    // The icon shows selected only when every item is selected. With an empty list, 0 == 0 also
    // shows it selected.
    deleteDialog2.getBinding3().ivSelectAll.setImageResource(adapter2.countSelected() == adapter2.datas.size() ? R$mipmap.ic_select : R$mipmap.ic_un_select);
  }
}
