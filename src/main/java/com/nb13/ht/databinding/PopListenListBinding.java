/*
 * Inflates the pop_listen_list layout and collects its LinearLayoutCompat root plus six required
 * TextViews: close, four numbered text views and title. inflate checks each ID in a fixed order,
 * close first and title last. It stops at the first missing view and throws a NullPointerException
 * with that view's resource name. The binding only holds references and sets no text or listeners.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nb13.ht.R;

public final class PopListenListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; inflate casts the inflated view to LinearLayoutCompat.
   */
  public final LinearLayoutCompat rootView;

  public final TextView close;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView title;

  public PopListenListBinding(LinearLayoutCompat rootView, TextView close,
      TextView text1, TextView text2, TextView text3,
      TextView text4, TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static PopListenListBinding inflate(LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must put getRoot() into a container.
    View rootView = inflater.inflate(R.layout.pop_listen_list, null, false);
    int id;
    // For example, if text3 is absent, the block breaks after the text2 check with id equal to
    // R.id.text3, and the text4 and title checks never run.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views.
      return new PopListenListBinding((LinearLayoutCompat) rootView, close, text1, text2, text3,
          text4, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
