/*
 * Binds the activity_dplink layout, whose LinearLayout root must contain a LoadingFrameLayout with
 * id lfl. Both inflate overloads end in bind, which checks that view and wraps it.
 */
package com.nb13.ht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class ActivityDplinkBinding implements ViewBinding {
  @NonNull
  public final LoadingFrameLayout loadingFrame;

  @NonNull
  public final LinearLayout rootLayout;

  public ActivityDplinkBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingFrameLayout loadingFrame) {
    this.rootLayout = rootView;
    this.loadingFrame = loadingFrame;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDplinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDplinkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when requested, so bind always sees
    // the layout's own root. A true attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_dplink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDplinkBinding bind(@NonNull View rootView) {
    int id;
    // If lfl is not found, the break skips the return and reaches the throw, which reports that
    // id's resource name.
    missingId: {
      id = R.id.lfl;
      LoadingFrameLayout loadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (loadingFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ActivityDplinkBinding((LinearLayout) rootView, loadingFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
