/*
 * Sets up a screen whose bar is titled from the arg1 intent extra, whose two buttons get click
 * listeners, and whose four-column grid is filled asynchronously: loadRecPeople fetches the list,
 * then showRecPeople renders it or showLoadError handles a failure. It also requests an
 * interstitial ad and logs a show event. The binding and adapter are created lazily on first
 * access, and getViewBinding returns that same binding.
 */
package com.zalratec.ui.book;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import analytics.Analytics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import com.nb13.ht.base.BaseActivity;
import com.nb13.ht.databinding.ActivityReadEndBinding;
import com.nb13.ht.help.ScopedTask;
import com.nb13.ht.data.net.RecPeople;
import com.nb13.ht.ui.adapter.ReadEndRvAdapter;

import java.util.List;

public final class ReadEndActivity extends BaseActivity<ActivityReadEndBinding> {
    /**
     * Built once under a lock, so initData and getViewBinding share one binding.
     */
    public final Lazy<ActivityReadEndBinding> binding = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ReadEndBindingFactory(this, false));

    public final Lazy<ReadEndRvAdapter> adapter = LazyKt.lazy(new ReadEndAdapterFactory(this));

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final void initData() {
        AdManager.INSTANCE.showInterstitial(this, 4);
        String obj = getIntent().getStringExtra("arg1");
        // A missing arg1 extra leaves the title bar empty instead of passing null to setText.
        if (obj == null) {
            obj = "";
        }
        ReadEndActivity viewBinding = this;
        ActivityReadEndBinding binding = viewBinding.binding.getValue();
        // Each button gets its own ReadEndClickListener, told apart by the second argument: 0 for
        // the bar's back icon, 1 for tvGoBack.
        binding.bar.ivBack.setOnClickListener(new ReadEndClickListener(viewBinding, 0));
        binding.bar.tvTitle.setText(obj);
        binding.tvGoBack.setOnClickListener(new ReadEndClickListener(viewBinding, 1));
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        RecyclerView recyclerView = binding.rv;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(viewBinding.adapter.getValue());
        viewBinding.binding.getValue().lfl.show();
        ScopedTask<List<RecPeople>> task = ScopedTask.async((scope, cont) -> RecPeopleLoadCoroutineKt.loadRecPeople(cont));
        task.onSuccess((scope, list, cont) -> {
            ReadEndListCoroutineKt.showRecPeople(this, list);
            return Unit.INSTANCE;
        });
        task.onError((scope, e, cont) -> {
            ReadEndErrorCoroutineKt.showLoadError(this);
            return Unit.INSTANCE;
        });
        Analytics.logEvent("read_enpage_show", MapsKt.emptyMap());
    }

    @Override
    public final ActivityReadEndBinding getViewBinding() {
        return this.binding.getValue();
    }
}
