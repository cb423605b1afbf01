/*
 * Binds the activity_rank layout to six typed children. The consl_bar child is wrapped in its own
 * InlcudeAppBarBinding rather than kept as a raw view. inflate inflates the layout and passes the
 * root to bind, so both entry points go through the same lookups and the same error path. bind
 * looks the children up in a fixed order and builds the instance only after all of them are found.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nb13.ht.R;
import com.nb13.ht.ui.widget.loading.LoadingFrameLayout;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InlcudeAppBarBinding titleBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LoadingFrameLayout loadingLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityRankBinding(@NonNull LinearLayout rootView, @NonNull InlcudeAppBarBinding titleBar, @NonNull AppBarLayout appBarLayout, @NonNull TextView sexText, @NonNull TabLayout tabLayout, @NonNull LoadingFrameLayout loadingLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.appBarLayout = appBarLayout;
    this.sexText = sexText;
    this.tabLayout = tabLayout;
    this.loadingLayout = loadingLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent only triggers the manual addView below, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception after the block always names the first
    // child that was not found.
    int id;
    missingId: {
      id = R.id.consl_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root view is found, before the remaining
      // children are checked. Anything it throws propagates from here and not through the
      // missingId message.
      InlcudeAppBarBinding titleBar = InlcudeAppBarBinding.bind(titleBarView);

      id = R.id.abl;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tbl;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.lfl;
      LoadingFrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      // The found view is cast to ViewPager on assignment, so a view of another class under
      // R.id.vp raises ClassCastException instead of the missing-view error.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityRankBinding((LinearLayout) rootView, titleBar, appBarLayout, sexText, tabLayout, loadingLayout, viewPager);
    }
    // For example, if tbl is absent, id still equals R.id.tbl here and the message ends with that
    // id's full package:id/tbl name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
