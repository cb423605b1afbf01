package com.nb13.ht.ui.rank;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb13.ht.R$string;
import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityDailySelectionBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;
import com.nb13.ht.ui.adapter.DailySelectionRvAdapter;

import common.LazyMode;
import common.LazyValue;
import app.lazy.SynchronizedLazy;

import tasks.TaskHelper;

/**
 * Shows the daily selection list for one gender, chosen by the "arg1" extra.
 */
public final class DailySelectionActivity extends BaseActivity<ActivityDailySelectionBinding> {
  public static final int REQUEST_CODE;
  public final LazyValue binding = com.bumptech.glide.d_2.H(LazyMode.SYNCHRONIZED, new DailySelectionBindingFactory(this, false));
  public final SynchronizedLazy adapter = com.bumptech.glide.d_2.I(new DailySelectionAdapterFactory(this));
  /**
   * False unless the intent sets "arg1", so a missing extra loads the "nv" variant.
   */
  public boolean isMale;

  static {
    REQUEST_CODE = 0;
  }

  @Override
  public final void initData() {
    isMale = getIntent().getBooleanExtra("arg1", false);
    ActivityDailySelectionBinding viewBinding = getViewBinding();
    viewBinding.titleBar.ivBack.setOnClickListener(new androidx.navigation.b_2(this, 18));
    viewBinding.titleBar.tvTitle.setText(getString(R$string.daily_selection));
    getViewBinding().stateLayout.setErrorClickListener(new androidx.core.view.inputmethod.a_2(this, 26));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    RecyclerView recyclerView = viewBinding.recyclerView;
    recyclerView.setLayoutManager(linearLayoutManager);
    // The adapter is attached before loading starts, so results always have a target.
    recyclerView.setAdapter((DailySelectionRvAdapter) adapter.getValue());
    loadSelections();
    // Logs the list-shown event with "nan" or "nv" for the current gender.
    android.support.v4.media.b_2.v("opt", isMale ? "nan" : "nv", "popsec_list_show");
  }

  /**
   * Shows the loading state first, then fetches. The success and error callbacks both receive this
   * activity. Calling it again starts a new fetch.
   */
  public final void loadSelections() {
    getViewBinding().stateLayout.showLoading();
    kotlinx.coroutines.internal.f_2 handler = ScopedTask.handler;
    ScopedTask task = TaskHelper.execute(null, null, new FetchRecPeopleCoroutine(this, null), 7);
    RecPeopleLoadedHandler onLoaded = new RecPeopleLoadedHandler(this, null);
    task.onSuccess = new CallbackHandler(null, onLoaded);
    LoadErrorHandler onError = new LoadErrorHandler(this, null);
    task.onError = new CallbackHandler(null, onError);
  }

  @Override
  public final ActivityDailySelectionBinding getViewBinding() {
    // Always returns the same lazily created binding. Synchronized mode makes first creation
    // happen once across threads.
    return (ActivityDailySelectionBinding) binding.getValue();
  }
}
