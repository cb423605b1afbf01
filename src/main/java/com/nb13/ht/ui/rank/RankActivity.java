package com.nb13.ht.ui.rank;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nb13.ht.R$string;
import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityRankBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;

import common.LazyMode;
import common.LazyValue;

import extensions.AppContextHolder;

import tasks.TaskHelper;

public final class RankActivity extends BaseActivity<ActivityRankBinding> {
  public static final int REQUEST_CODE;
  public final LazyValue binding = com.bumptech.glide.d_2.H(LazyMode.SYNCHRONIZED, new RankBindingFactory(this, false));
  public boolean isMale;
  /**
   * The default matches the male tab. initData overwrites it from isMale.
   */
  public String rankTab = "tab_nan";
  public String rankTitle = "";

  static {
    REQUEST_CODE = 0;
  }

  @Override
  public final void initData() {
    isMale = getIntent().getBooleanExtra("arg1", false);
    ActivityRankBinding activityRankBinding = (ActivityRankBinding) binding.getValue();
    activityRankBinding.titleBar.ivBack.setOnClickListener(new androidx.navigation.b_2(this, 19));
    androidx.core.view.inputmethod.a_2 listener = new androidx.core.view.inputmethod.a_2(this, 27);
    activityRankBinding.stateLayout.setErrorClickListener(listener);
    String string = getString(isMale ? R$string.man : R$string.woman);
    TextView textView = activityRankBinding.tvGender;
    textView.setText(string);
    AppContextHolder.setClickListener(textView, new RankTitleClickListener(this, activityRankBinding));
    boolean z = isMale;
    // The tab key follows isMale and is assigned before the load starts.
    rankTab = z ? "tab_nan" : "tab_nv";
    loadRanks(z);
  }

  /**
   * z is passed through to the success handler, so the tabs are built for that gender.
   */
  public final void loadRanks(boolean z) {
    ActivityRankBinding activityRankBinding = (ActivityRankBinding) binding.getValue();
    // The app bar is expanded before new tabs are shown.
    activityRankBinding.appBarLayout.setExpanded(true);
    activityRankBinding.stateLayout.showLoading();
    kotlinx.coroutines.internal.f_2 handler = ScopedTask.handler;
    ScopedTask task = TaskHelper.execute(null, null, new FetchRankTabsCoroutine(null), 7);
    ShowRankTabsCoroutine showTabs = new ShowRankTabsCoroutine(activityRankBinding, this, z, null);
    task.onSuccess = new CallbackHandler(null, showTabs);
    RankTabsErrorHandler onError = new RankTabsErrorHandler(activityRankBinding, this, null);
    task.onError = new CallbackHandler(null, onError);
  }

  @Override
  public final ViewBinding getViewBinding() {
    // Returns the same lazy binding instance as initData uses.
    return (ActivityRankBinding) binding.getValue();
  }
}
