package com.zalratec.ui.book;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import analytics.Analytics;
import app.lazy.Lazy;
import app.lazy.LazyThreadSafetyMode;
import app.lazy.SynchronizedLazy;
import app.util2.AppUtils;

import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityReadEndBinding;
import com.nb13.ht.help.CallbackHandler;
import com.nb13.ht.help.ScopedTask;
import com.nb13.ht.ui.adapter.ReadEndRvAdapter;

public final class ReadEndActivity extends BaseActivity<ActivityReadEndBinding> {
    /**
     * Synchronized lazy binding, so initData and getBinding share one instance.
     */
    public final Lazy binding = com.bumptech.glide.d_2.H(LazyThreadSafetyMode.SYNCHRONIZED, new ReadEndBindingFactory(this, false));

    public final SynchronizedLazy adapter = com.bumptech.glide.d_2.I(new ReadEndAdapterFactory(this));

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initData() {
        com.bumptech.glide.d_2.S(this, 4);
        // A missing "arg1" extra becomes an empty title instead of null.
        String obj = getIntent().getStringExtra("arg1");
        if (obj == null) {
            obj = "";
        }
        ReadEndActivity viewBinding = this;
        ActivityReadEndBinding binding = (ActivityReadEndBinding) viewBinding.binding.getValue();
        // The integer tells the shared listener class which button it serves: 0 is back, 1 is the
        // action button.
        binding.titleBar.ivBack.setOnClickListener(new ReadEndClickListener(viewBinding, 0));
        binding.titleBar.tvTitle.setText(obj);
        binding.btnAction.setOnClickListener(new ReadEndClickListener(viewBinding, 1));
        // Four items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        RecyclerView recyclerView = binding.rvList;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter((ReadEndRvAdapter) viewBinding.adapter.getValue());
        ((ActivityReadEndBinding) viewBinding.binding.getValue()).statusView.showLoading();
        kotlinx.coroutines.internal.f_2 scope = ScopedTask.defaultScope;
        ScopedTask task = AppUtils.execute(null, null, new RecPeopleLoadCoroutine(null), 7);
        // Both callbacks are attached to the returned task.
        task.successCallback = new CallbackHandler(null, new ReadEndListCoroutine(this, null));
        task.errorCallback = new CallbackHandler(null, new ReadEndErrorCoroutine(this, null));
        Analytics.logEvent("read_enpage_show", kotlin.collections.f0_2.A());
    }

    @Override
    public final ViewBinding getBinding() {
        return (ActivityReadEndBinding) this.binding.getValue();
    }
}
