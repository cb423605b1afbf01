/*
 * Feedback screen. initData wires the back button and title, then starts an asynchronous load of
 * the feedback types. On success, FeedbackTypesRenderer receives the result with this activity,
 * and on failure FeedbackErrorHandler does. The binding is built lazily and reused.
 */
package com.nb13.ht.ui.tool;

import com.nb13.ht.R;
import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.data.net.FeedBack;
import com.nb13.ht.databinding.ActivityFeedbackBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {
  public static final int REQUEST_CODE;
  public final Lazy<ActivityFeedbackBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new FeedbackBindingInflater(this, false));
  public FeedBack feedback;

  static {
    REQUEST_CODE = 0;
  }

  @Override
  public final void initData() {
    ActivityFeedbackBinding viewBinding = getViewBinding();
    // The back button uses FeedbackClickListener with code 0. The handlers here take an activity
    // and an int code.
    viewBinding.titleBar.ivBack.setOnClickListener(new FeedbackClickListener(this, 0));
    viewBinding.titleBar.tvTitle.setText(getString(R.string.feedback));
    kotlinx.coroutines.CoroutineScope handler = ScopedTask.defaultScope;
    // The task is started first and the callbacks are attached right after it, on the same task
    // object.
    ScopedTask task = ScopedTask.async(new LoadFeedbackTypes());
    FeedbackTypesRenderer onSuccess = new FeedbackTypesRenderer(this);
    task.onSuccess = new CallbackHandler(null, onSuccess);
    FeedbackErrorHandler onError = new FeedbackErrorHandler(this);
    task.onError = new CallbackHandler(null, onError);
  }

  @Override
  public final ActivityFeedbackBinding getViewBinding() {
    return binding.getValue();
  }
}
