package com.nb13.ht.ui.rank;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.nb13.ht.R;
import com.nb13.ht.data.net.RankTabBean;
import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityRankBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;

import kotlin.Lazy;
import kotlin.coroutines.Continuation;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.util.AppContextHolder;


/**
 * Shows ranking tabs for the gender chosen by the isMale intent extra. initData labels the gender
 * text, attaches RankSexToggle to it, sets rankTab and calls loadRanks. loadRanks expands the app
 * bar, shows the loading layout and fetches the tab list asynchronously. The result is passed to
 * showRankTabsCoroutine together with the binding, this activity and the gender flag, and failures
 * go to rankTabsErrorHandler. The binding is created lazily and then shared.
 */
public final class RankActivity extends BaseActivity<ActivityRankBinding> {
  public static final int REQUEST_CODE;
  public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new RankBindingInflater(this, false));
  public boolean isMale;
  /**
   * The defaults apply until initData runs. rankTab is then reset from isMale, and rankTitle stays
   * empty in this class.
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
    activityRankBinding.titleBar.ivBack.setOnClickListener(v -> finish());
    androidx.core.view.inputmethod.ForwardingCallback listener = new androidx.core.view.inputmethod.ForwardingCallback(this, 27);
    activityRankBinding.loadingLayout.setErrorClickListener(listener);
    // The label follows the current flag: the man string when isMale is true, otherwise the woman
    // string.
    String string = getString(isMale ? R.string.man : R.string.woman);
    TextView textView = activityRankBinding.sexText;
    textView.setText(string);
    // Taps on the gender label are handled by RankSexToggle, which is given both the activity and
    // the binding.
    AppContextHolder.setClickListener(textView, new RankSexToggle(this, activityRankBinding));
    boolean z = isMale;
    // rankTab is tab_nan for male and tab_nv for female. It is set before the first load starts.
    rankTab = z ? "tab_nan" : "tab_nv";
    loadRanks(z);
  }

  /**
   * The flag z is captured by the success callback, so the tabs are built for the gender passed
   * in, not for whatever isMale holds when the result arrives.
   */
  public final void loadRanks(boolean z) {
    ActivityRankBinding activityRankBinding = (ActivityRankBinding) binding.getValue();
    // The app bar is expanded again on every load, so a reload does not leave the header
    // collapsed.
    activityRankBinding.appBarLayout.setExpanded(true);
    activityRankBinding.loadingLayout.show();
    kotlinx.coroutines.CoroutineScope handler = ScopedTask.defaultScope;
    ScopedTask task = ScopedTask.async((scope, cont) -> FetchRankTabsCoroutineKt.fetchRankTabsCoroutine(cont));
    task.onSuccess = new CallbackHandler(null, (scope, bean, cont) -> ShowRankTabsCoroutineKt.showRankTabsCoroutine(activityRankBinding, this, z, (RankTabBean) bean, (Continuation) cont));
    task.onError = new CallbackHandler(null, (scope, e, cont) -> RankTabsErrorHandlerKt.rankTabsErrorHandler(activityRankBinding, this, (Continuation) cont));
  }

  @Override
  public final ActivityRankBinding getViewBinding() {
    return (ActivityRankBinding) binding.getValue();
  }
}
