/*
 * Inflates item_rv_dialog_chapter without a parent and binds its ImageView and TextView beneath a
 * LinearLayout root. Both lookups run before a single combined null check, so the exception names
 * the layout rather than the missing view.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;

public final class ItemRvDialogChapterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView iv;

  public final TextView tv;

  public ItemRvDialogChapterBinding(LinearLayout rootView, ImageView iv, TextView tv) {
    this.rootView = rootView;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemRvDialogChapterBinding inflate(LayoutInflater inflater) {
    // With a null root, the inflater has no parent to derive layout params from, and the view
    // stays detached.
    View rootView = inflater.inflate(R.layout.item_rv_dialog_chapter, null, false);
    ImageView iv = ViewBindings.findChildViewById(rootView, R.id.iv);
    TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    if (iv == null || tv == null) {
      throw new NullPointerException("Missing required view in " + rootView.getResources().getResourceName(R.layout.item_rv_dialog_chapter));
    }
    return new ItemRvDialogChapterBinding((LinearLayout) rootView, iv, tv);
  }
}
