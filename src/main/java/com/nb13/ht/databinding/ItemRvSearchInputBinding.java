package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * This class has no inflate method, so the caller must supply an already inflated root and its
 * text view.
 */
public final class ItemRvSearchInputBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView searchInputText;

  public ItemRvSearchInputBinding(LinearLayout rootView,
      TextView searchInputText) {
    this.rootView = rootView;
    this.searchInputText = searchInputText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
