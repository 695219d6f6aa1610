package com.dalneria.launcher.feature.appmanage;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

import java.util.WeakHashMap;

import unnamed.ActionDispatcher;
import unnamed.AppAdapter;
import unnamed.AppContextHolder;
import unnamed.AppListHolder;
import unnamed.AppUtils;
import unnamed.Cancellable;
import unnamed.ClickActionListener;
import unnamed.CoroutineContexts;
import unnamed.CoroutineScopeImpl;
import unnamed.CornerTreatment;
import unnamed.DefaultDispatcher;
import unnamed.DispatcherHolder;
import unnamed.FunctionDelegate;
import unnamed.InsetsApplier;
import unnamed.Job;
import unnamed.JobBuilder;
import unnamed.LoadAppsTask;
import unnamed.PackageChangeReceiver;
import unnamed.QuietItemAnimator;
import unnamed.ReceiverCompat;
import unnamed.SynchronizedLazy;
import unnamed.ViewStyler;
import unnamed.WindowInsetsPaddingListener;

/**
 * Lists installed apps and reloads them when packages are added, removed, changed or replaced.
 */
public final class AppManageActivity extends AppContextHolder {
    public AppAdapter adapter;
    public Job reloadJob;

    public AppManageActivity() {
        final FunctionDelegate functionDelegate = new FunctionDelegate(DEFAULT_VALUE, this);
        this.lazyHolder = new SynchronizedLazy(functionDelegate);
        final JobBuilder jobBuilder = new JobBuilder();
        final DefaultDispatcher defaultDispatcher = CoroutineContexts.DEFAULT;
        // This scope carries all of the activity's coroutines and is cancelled in onDestroy.
        this.scope = CornerTreatment.createScope(AppUtils.plusContext(jobBuilder, DispatcherHolder.INSTANCE.dispatcher));
        this.packageReceiver = new PackageChangeReceiver(1, this);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_app_manage);
        final View rootView = this.findViewById(R.id.app_manage_root);
        final int initialPadT = rootView.getPaddingTop();
        final int initialPadB = rootView.getPaddingBottom();
        final WindowInsetsPaddingListener windowInsetsPaddingListener =
                new WindowInsetsPaddingListener(initialPadT, initialPadB, 0);
        final WeakHashMap viewMap = ViewStyler.viewMap;
        InsetsApplier.setListener(rootView, windowInsetsPaddingListener);
        this.launcherPreferences = AppListHolder.companion.fromContext(this);
        this.findViewById(R.id.btn_back).setOnClickListener(new ClickActionListener(2, this));
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        this.emptyView = (TextView) this.findViewById(R.id.tv_empty_apps);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setHasFixedSize(true);
        final Object companion = AppAdapter.companion;
        final boolean compact = this.launcherPreferences.isCompact();
        final ActionDispatcher actionDispatcher = new ActionDispatcher(0, this);
        final AppAdapter adapter = this.adapter = new AppAdapter(this.scope, compact, actionDispatcher);
        this.recyclerView.setAdapter(adapter);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_CHANGED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        // Package broadcasts carry a package: data URI; without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        // API 33 and above register through ReceiverCompat; older versions call registerReceiver
        // directly.
        if (Build.VERSION.SDK_INT >= 33) {
            ReceiverCompat.register(this, this.packageReceiver, filter);
        } else {
            registerReceiver(this.packageReceiver, filter);
        }
        // Lets onDestroy unregister only a receiver that was registered, since unregistering an
        // unknown receiver throws IllegalArgumentException.
        this.receiverRegistered = true;
        refreshList();
        // Cancels any earlier load so at most one load job runs.
        final Cancellable previousJob = this.reloadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.reloadJob = AppUtils.startCoroutine(this.scope, null, null, new LoadAppsTask(this, null, 0), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Compact mode uses a smaller view cache (6 vs 20) and no item animator. These settings are
     * reapplied every call; items are rebound only when the compact flag actually changed.
     */
    public final void refreshList() {
        final boolean compact = this.launcherPreferences.isCompact();
        this.recyclerView.setItemViewCacheSize(compact ? 6 : 20);
        this.recyclerView.setItemAnimator(compact
                ? null : new QuietItemAnimator());
        final AppAdapter adapter = this.adapter;
        if (adapter.compact == compact) {
            return;
        }
        adapter.compact = compact;
        final int itemCount = adapter.itemCount();
        // A range over all items with a null payload makes every row rebind in the new layout
        // mode.
        adapter.notifier.notifyItemRangeChanged(0, itemCount, null);
    }

    @Override
    public final void onDestroy() {
        if (this.receiverRegistered) {
            unregisterReceiver(this.packageReceiver);
        }
        // Cancelling the scope before super.onDestroy stops the load job and any adapter work
        // started on it.
        CornerTreatment.cancel(this.scope);
        super.onDestroy();
    }


    public final CoroutineScopeImpl scope;
    public final SynchronizedLazy lazyHolder;
    public static final int DEFAULT_VALUE = 0;
    public AppListHolder launcherPreferences;
    public boolean receiverRegistered;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public final PackageChangeReceiver packageReceiver;


}
