/*
 * Gives typed access to the item_rv_find_book_1 layout, whose FrameLayout root holds one XBanner.
 * Both inflate overloads end in bind, which finds the banner under the root and wraps root and
 * banner in a binding, or throws naming the missing ID.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.banner.XBanner;

public final class ItemRvFindBook1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XBanner banner;

  public ItemRvFindBook1Binding(@NonNull FrameLayout rootView, @NonNull XBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvFindBook1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvFindBook1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach off so that the returned view is the layout's own root,
    // not parent, while parent still supplies layout params. Adding the view afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rv_find_book_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvFindBook1Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after the break it still holds the ID that was not found.
    missingId: {
      id = R.id.banner;
      XBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new ItemRvFindBook1Binding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
