/*
 * Shows the daily selection list of recommended people, using an isMale flag taken from the
 * launching intent. initData sets up the title bar, the error-click handler and the RecyclerView,
 * then calls loadSelections. That method shows the loading layout and starts an asynchronous
 * fetch. The fetched list goes to the loaded handler and any failure goes to the error handler.
 * The binding and adapter are built lazily on first use, and each later call gets the same
 * instance.
 */
package com.nb13.ht.ui.rank;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nb13.ht.R;
import com.nb13.ht.data.net.RecPeople;
import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityDailySelectionBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;
import com.nb13.ht.ui.adapter.DailySelectionRvAdapter;

import java.util.List;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


public final class DailySelectionActivity extends BaseActivity<ActivityDailySelectionBinding> {
  public static final int REQUEST_CODE;
  /**
   * The synchronized lazy makes every getViewBinding call return the one binding instance, even if
   * called from more than one thread.
   */
  public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DailySelectionBindingFactory(this, false));
  public final Lazy<DailySelectionRvAdapter> adapter = LazyKt.lazy(new DailySelectionAdapterFactory(this));
  public boolean isMale;

  static {
    REQUEST_CODE = 0;
  }

  @Override
  public final void initData() {
    // When the intent has no arg1 extra, the activity falls back to the female variant (false).
    isMale = getIntent().getBooleanExtra("arg1", false);
    ActivityDailySelectionBinding viewBinding = getViewBinding();
    viewBinding.titleBar.ivBack.setOnClickListener(v -> finish());
    viewBinding.titleBar.tvTitle.setText(getString(R.string.daily_selection));
    // Clicks on the loading layout's error state are sent to a ForwardingCallback built with this
    // activity and code 26.
    getViewBinding().lfl.setErrorClickListener(new androidx.core.view.inputmethod.ForwardingCallback(this, 26));
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    RecyclerView recyclerView = viewBinding.recyclerView;
    recyclerView.setLayoutManager(linearLayoutManager);
    // The adapter must be attached before loadSelections, because the loaded handler fills the
    // list asynchronously.
    recyclerView.setAdapter((DailySelectionRvAdapter) adapter.getValue());
    loadSelections();
    // The analytics opt value is nan when isMale is true and nv otherwise. It is read after the
    // intent extra has been applied.
    analytics.Analytics.logEvent("popsec_list_show", java.util.Collections.singletonMap("opt", isMale ? "nan" : "nv"));
  }

  /**
   * Can be called again, for example from the error handler, and each call shows the loading
   * layout and starts a new fetch. The success handler receives the result cast to
   * List<RecPeople>.
   */
  public final void loadSelections() {
    getViewBinding().lfl.show();
    kotlinx.coroutines.CoroutineScope handler = ScopedTask.defaultScope;
    ScopedTask task = ScopedTask.async((scope, cont) -> FetchRecPeopleCoroutineKt.fetchRecPeopleCoroutine(this, cont));
    task.onSuccess = new CallbackHandler(null, (scope, items, cont) -> RecPeopleLoadedHandlerKt.recPeopleLoadedHandler(this, (List<RecPeople>) items, (Continuation) cont));
    // The error handler is given the activity and the continuation, but not the exception.
    task.onError = new CallbackHandler(null, (scope, e, cont) -> LoadErrorHandlerKt.loadErrorHandler(this, (Continuation) cont));
  }

  @Override
  public final ActivityDailySelectionBinding getViewBinding() {
    return (ActivityDailySelectionBinding) binding.getValue();
  }
}
