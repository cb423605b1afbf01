/*
 * Gives typed access to the view_book_page layout: a LinearLayout root holding header and footer
 * LinearLayouts, a ContentTextView, three TextViews and a BatteryView. inflate builds the tree,
 * optionally attaches it, and calls bind. bind finds the seven children in a fixed order and
 * passes them to the private constructor, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;
import com.nb13.ht.ui.book.read.page.ContentTextView;
import com.nb13.ht.ui.widget.BatteryView;

/**
 * Binding for one reading page: header (title, time and battery), text, footer (progress).
 */
public final class ViewBookPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentTextView contentTextView;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvFooterLeft;

  @NonNull
  public final TextView tvFooterRight;

  @NonNull
  public final TextView tvHeaderLeft;

  /**
   * The view under tv_header_right must be a BatteryView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final BatteryView tvHeaderRight;

  /**
   * The constructor is private, so a binding is made only through bind, which checks every
   * argument for null first.
   */
  private ViewBookPageBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTextView contentTextView, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llHeader, @NonNull TextView tvFooterLeft,
      @NonNull TextView tvFooterRight, @NonNull TextView tvHeaderLeft,
      @NonNull BatteryView tvHeaderRight) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.llFooter = llFooter;
    this.llHeader = llHeader;
    this.tvFooterLeft = tvFooterLeft;
    this.tvFooterRight = tvFooterRight;
    this.tvHeaderLeft = tvHeaderLeft;
    this.tvHeaderRight = tvHeaderRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout's own root for bind. With attachToParent
    // true, the root is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookPageBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_text_view, ll_footer, ll_header, tv_footer_left, tv_footer_right,
    // tv_header_left, tv_header_right. For example, if ll_header is absent, the first two are
    // found, the break leaves id as ll_header, and later IDs are never searched.
    missingId: {
      id = R.id.content_text_view;
      ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_footer_left;
      TextView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterLeft == null) {
        break missingId;
      }

      id = R.id.tv_footer_right;
      TextView tvFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterRight == null) {
        break missingId;
      }

      id = R.id.tv_header_left;
      TextView tvHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderLeft == null) {
        break missingId;
      }

      id = R.id.tv_header_right;
      BatteryView tvHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderRight == null) {
        break missingId;
      }

      return new ViewBookPageBinding((LinearLayout) rootView, contentTextView, llFooter, llHeader,
          tvFooterLeft, tvFooterRight, tvHeaderLeft, tvHeaderRight);
    }
    // This is reached only through a break, with id holding the missing child's ID;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
