package com.nb13.ht.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * This class has no inflate method, so the caller must supply an already inflated root and its
 * text view.
 */
public final class ItemRvSearchHotWordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView hotWordText;

  public ItemRvSearchHotWordBinding(LinearLayout rootView, TextView hotWordText) {
    this.rootView = rootView;
    this.hotWordText = hotWordText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
