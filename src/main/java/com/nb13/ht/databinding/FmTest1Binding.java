/*
 * Inflates fm_test1 under a LinearLayout root and binds nine TextViews: t1 to t4, tv_fun1 to
 * tv_fun4, and tv_pkg. Every field is a TextView, and bind checks all nine IDs in that order. The
 * layout must therefore define each of them as a TextView or subclass, and the first absent ID
 * stops binding with a NullPointerException.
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

public final class FmTest1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView t4;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvFun3;

  @NonNull
  public final TextView tvFun4;

  @NonNull
  public final TextView tvPkg;

  /**
   * Parameter order is t1 to t4, then tvFun1 to tvFun4, then tvPkg, and bind passes its locals in
   * exactly this order. Since all nine share one type, swapping two arguments would still compile.
   */
  public FmTest1Binding(@NonNull LinearLayout rootView, @NonNull TextView t1, @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView t4, @NonNull TextView tvFun1, @NonNull TextView tvFun2, @NonNull TextView tvFun3, @NonNull TextView tvFun4, @NonNull TextView tvPkg) {
    this.rootView = rootView;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.t4 = t4;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvFun3 = tvFun3;
    this.tvFun4 = tvFun4;
    this.tvPkg = tvPkg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmTest1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmTest1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only shapes the layout params; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fm_test1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmTest1Binding bind(@NonNull View rootView) {
    int id;
    // Nine checks run in sequence. If t3 is missing, t1 and t2 are found, id is set to R.id.t3,
    // the lookup returns null, and the break skips the remaining six.
    missingId: {
      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.tv_fun1;
      TextView tvFun1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun1 == null) {
        break missingId;
      }

      id = R.id.tv_fun2;
      TextView tvFun2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun2 == null) {
        break missingId;
      }

      id = R.id.tv_fun3;
      TextView tvFun3 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun3 == null) {
        break missingId;
      }

      id = R.id.tv_fun4;
      TextView tvFun4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFun4 == null) {
        break missingId;
      }

      // The last lookup; passing it means all nine IDs resolved.
      id = R.id.tv_pkg;
      TextView tvPkg = ViewBindings.findChildViewById(rootView, id);
      if (tvPkg == null) {
        break missingId;
      }

      return new FmTest1Binding((LinearLayout) rootView, t1, t2, t3, t4, tvFun1, tvFun2, tvFun3, tvFun4, tvPkg);
    }
    // getResourceName resolves the failing ID through the root's Resources, giving a readable name
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
