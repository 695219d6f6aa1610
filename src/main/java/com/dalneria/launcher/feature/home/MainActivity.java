package com.dalneria.launcher.feature.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;
import com.dalneria.launcher.feature.weather.WeatherDetailActivity;

import unnamed.AppGridAdapter;
import unnamed.CallEntryType;
import unnamed.CityViewHolder;
import unnamed.ForecastJob;
import unnamed.HeaderController;
import unnamed.HintPreferences;
import unnamed.HomeActivityHandler;
import unnamed.HomeAppItem;
import unnamed.HomeCollectors;
import unnamed.HomeSettingsState;
import unnamed.HomeUiState;
import unnamed.HomeUiStateLoading;
import unnamed.HostContext;
import unnamed.Initializer;
import unnamed.InsetsApplier;
import unnamed.KtUtils;
import unnamed.MainActivityBinding;
import unnamed.MainActivityCallback;
import unnamed.MainActivityDelegate;
import unnamed.MainActivityTask;
import unnamed.PackageChangeReceiver;
import unnamed.PopupGuard;
import unnamed.ResultContract;
import unnamed.ResultLauncher;
import unnamed.SetupCheck;
import unnamed.StateNotifier;
import unnamed.StatusAction;
import unnamed.SynchronizedLazy;
import unnamed.TimeSnapshot;
import unnamed.Transformer;
import unnamed.WeatherHintPopup;
import unnamed.WindowInsetsPaddingListener;
import unnamed.ItemTouchHelper;

/**
 * The home screen (HOME and LAUNCHER): the header with the time, date and lunar date, the weather
 * card, the grid of home items (the phone and video-call tiles, then the chosen apps) and the
 * status panel. The state comes from the view model (ForecastJob) through MainActivityDelegate:
 * kind 0 renders the HomeUiState, kind 1 applies the HomeSettingsState. On first start it walks the
 * user through family setup, the weather location and the device settings page; Back stays here.
 */
public final class MainActivity extends HostContext {
    public static final int COMPANION_ID = 0;
    public static final int STABLE = 0;
    public static final int stableFlag = 0;
    public static final int DEFAULT_VALUE = 0;
    private static final String DEVICE_SETTINGS_PROMPTED = "device_settings_prompt_shown_v1";

    public MainActivityBinding binding;
    public ForecastJob viewModel;
    public AppGridAdapter adapter;
    public CityViewHolder statusController;
    public HeaderController headerController;
    /** The one-time weather-detail hint; the weather card's owner sets it (null until then). */
    public WeatherHintPopup weatherDetailHintPopup;
    /** The id of the location-permission request in flight, tying its recorded events together. */
    public String pendingRequestId;
    public final ResultLauncher locationPermissionLauncher;
    public final ResultLauncher familySetupLauncher;
    public boolean hintCheckPending;
    public boolean weatherCardShown;
    public boolean homeVisible;
    public final SynchronizedLazy popupGuard;
    public final SynchronizedLazy hintPreferences;

    private HintPreferences locationPreferences;
    private final PackageChangeReceiver packageReceiver = new PackageChangeReceiver(0, this);
    private boolean receiverRegistered;
    private boolean contentShown;
    private boolean fullyDrawnReported;
    private final Handler clockHandler = new Handler(Looper.getMainLooper());
    private final Runnable clockTick = this::tickClock;
    private ItemTouchHelper itemTouchHelper;

    public MainActivity() {
        this.locationPermissionLauncher = registerResult(new MainActivityCallback(this, 1), new ResultContract(2));
        this.familySetupLauncher = registerResult(new MainActivityCallback(this, 0), new ResultContract(0));
        final MainActivity activity = this;
        this.popupGuard = new SynchronizedLazy(new Initializer() {
            @Override
            public Object create() {
                return new PopupGuard(activity);
            }
        });
        this.hintPreferences = new SynchronizedLazy(new Initializer() {
            @Override
            public Object create() {
                return new HintPreferences(activity);
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object retained = getLastNonConfigurationInstance();
        this.viewModel = retained instanceof ForecastJob ? (ForecastJob) retained : new ForecastJob(this);

        MainActivityBinding binding = MainActivityBinding.inflate(this);
        this.binding = binding;
        setContentView(binding.root);
        View root = binding.root;
        InsetsApplier.setListener(root, new WindowInsetsPaddingListener(root.getPaddingTop(), root.getPaddingBottom(), 2));

        // The content fades and rises in once the first state is on screen (MainActivityTask 0).
        binding.contentPanel.setAlpha(0.0f);
        binding.contentPanel.setTranslationY(24.0f * getResources().getDisplayMetrics().density);

        this.headerController = new HeaderController(binding.header);
        this.statusController = new CityViewHolder(binding.status, new StatusAction(0, this), new StatusAction(1, this));

        AppGridAdapter adapter = new AppGridAdapter(this, KtUtils.lifecycleScope(this), new HomeActivityHandler(this, 0), new Transformer() {
            @Override
            public Object apply2(Object item) {
                openItem((HomeAppItem) item);
                return kotlin.Unit.INSTANCE;
            }
        });
        this.adapter = adapter;
        binding.appGrid.setLayoutManager(new GridLayoutManager(this, 2));
        binding.appGrid.setHasFixedSize(false);
        binding.appGrid.setAdapter(adapter);
        this.itemTouchHelper = new ItemTouchHelper(new AppGridAdapter.DragCallback(adapter));
        this.itemTouchHelper.attachToRecyclerView(binding.appGrid);

        binding.weatherCard.root.setOnClickListener(v -> {
            if (!isFinishing() && !isDestroyed()) {
                startActivity(new Intent(this, WeatherDetailActivity.class));
            }
        });
        this.weatherDetailHintPopup = new WeatherHintPopup(this, binding.weatherCard.root);

        // Back on the home screen stays here and says so (BackCallback: the handler's kind is its
        // priority, 1, and its target the tag, this activity).
        getOnBackPressedDispatcher().addCallback(new StateNotifier(1, this), this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.packageReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(this.packageReceiver, filter);
        }
        this.receiverRegistered = true;

        tickClock();
        HomeCollectors.start(this, this.viewModel);

        if (savedInstanceState == null) {
            // The same decision as a finished setup screen: completed goes on, otherwise setup.
            if (getApplicationContext().getSharedPreferences("family_setup", Context.MODE_PRIVATE).getBoolean("completed", false)) {
                onFamilySetupStarted();
            } else if (new SetupCheck(this).isNeeded()) {
                binding.root.post(new MainActivityTask(this, 6));
            }
        }
    }

    /** The location flags of the weather city ("weather_location": city_name, asked once). */
    public final HintPreferences getLocationPreferences() {
        if (this.locationPreferences == null) {
            this.locationPreferences = new HintPreferences(this, HintPreferences.LOCATION);
        }
        return this.locationPreferences;
    }

    /** At start with setup already done: the weather location step. */
    private void onFamilySetupStarted() {
        this.binding.root.post(new MainActivityTask(this, 1));
    }

    /**
     * Family setup is done (MainActivityCallback 0): the weather location step, then, the first
     * time, the device settings page.
     */
    public final void onFamilySetupCompleted() {
        onFamilySetupStarted();
        HintPreferences hints = (HintPreferences) this.hintPreferences.getValue();
        if (!hints.preferences.getBoolean(DEVICE_SETTINGS_PROMPTED, false)) {
            hints.preferences.edit().putBoolean(DEVICE_SETTINGS_PROMPTED, true).apply();
            this.binding.root.post(new MainActivityTask(this, 3));
        }
    }

    /** The device's city was resolved (MainActivityCoroutine): it becomes the weather city. */
    public final void onLocationResolved(unnamed.LocatedCity city) {
        if (city == null) {
            return;
        }
        unnamed.CityNameUtils store = unnamed.CityNameUtils.resolver.resolve(this);
        store.addCity(city.name, city.latitude, city.longitude);
        store.selectCity(city.name);
        this.binding.weatherCard.city.setText(city.name);
        unnamed.HomeWeather.refresh(this);
    }

    /** Draws a home state (the function MainActivityDelegate kind 0 stands for). */
    public final void renderHomeState(HomeUiState state) {
        new MainActivityDelegate(this, 0).invoke(state, null);
    }

    /** Applies the home settings to the grid (MainActivityDelegate kind 1). */
    public final void applySettings(HomeSettingsState settings) {
        AppGridAdapter adapter = this.adapter;
        adapter.applySettings(settings);
        int spanCount = settings.iconScale >= 90 ? 2 : 3;
        GridLayoutManager layoutManager = (GridLayoutManager) this.binding.appGrid.getLayoutManager();
        if (layoutManager != null && layoutManager.getSpanCount() != spanCount) {
            layoutManager.setSpanCount(spanCount);
        }
    }

    /**
     * The differ put a state's items on screen (TaggedRunnable 5): the content fades in after the
     * first one, the first loaded one reports the activity fully drawn, and the hint may show.
     */
    public final void onHomeStateCommitted(HomeUiState state) {
        if (isDestroyed()) {
            return;
        }
        if (!this.contentShown) {
            this.contentShown = true;
            if (state.skipAnimation) {
                this.binding.contentPanel.setAlpha(1.0f);
                this.binding.contentPanel.setTranslationY(0.0f);
            } else {
                this.binding.root.post(new MainActivityTask(this, 0));
            }
        }
        if (!this.fullyDrawnReported && !(state instanceof HomeUiStateLoading)) {
            this.fullyDrawnReported = true;
            this.binding.root.post(new MainActivityTask(this, 2));
        }
        scheduleHintCheck();
    }

    /** The weather card's state changed: the card shows while there is one. */
    public final void renderWeather(Object weatherState) {
        View card = this.binding.weatherCard.root;
        boolean shown = weatherState != null;
        card.setVisibility(shown ? View.VISIBLE : View.GONE);
        this.weatherCardShown = shown;
        String city = getLocationPreferences().preferences.getString("city_name", null);
        this.binding.weatherCard.city.setText(city != null ? city : "北京");
        if (weatherState instanceof unnamed.WeatherUiState) {
            this.binding.weatherCard.summary.setText(((unnamed.WeatherUiState) weatherState).text);
        }
        if (shown) {
            scheduleHintCheck();
        }
    }

    /** Checks the one-time weather hint shortly, once the layout has settled (MainActivityTask 4). */
    public final void scheduleHintCheck() {
        if (this.hintCheckPending || this.weatherDetailHintPopup == null || this.binding == null) {
            return;
        }
        this.hintCheckPending = true;
        this.binding.root.postDelayed(new MainActivityTask(this, 4), 600L);
    }

    /** Opens a home item: an app by its launch intent, the phone and video tiles by their screens. */
    public final void openItem(HomeAppItem item) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        CallEntryType type = item.type;
        if (type == CallEntryType.PHONE) {
            startActivity(new Intent(this, PhoneContactActivity.class));
            return;
        }
        if (type == CallEntryType.WECHAT_VIDEO) {
            startActivity(new Intent(this, VideoCallActivity.class));
            return;
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(item.packageName);
        if (launch == null) {
            // The app went away since the list was loaded.
            this.viewModel.onPackagesChanged();
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            startActivity(launch);
        } catch (RuntimeException e) {
            Toast.makeText(this, item.appName, Toast.LENGTH_SHORT).show();
        }
    }

    /** A package was added, removed or replaced (PackageChangeReceiver kind 0). */
    public final void onPackagesChanged() {
        ForecastJob viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onPackagesChanged();
        }
    }

    private void tickClock() {
        this.clockHandler.removeCallbacks(this.clockTick);
        long now = System.currentTimeMillis();
        TimeSnapshot snapshot = HeaderController.snapshotAt(now);
        new HomeActivityHandler(this, 1).apply2(snapshot);
        if (this.homeVisible) {
            this.clockHandler.postDelayed(this.clockTick, HeaderController.millisToNextMinute(now) + 50L);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.homeVisible = true;
        tickClock();
        unnamed.HomeWeather.refresh(this);
        scheduleHintCheck();
    }

    @Override
    public final void onPause() {
        this.homeVisible = false;
        this.clockHandler.removeCallbacks(this.clockTick);
        super.onPause();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            scheduleHintCheck();
        }
    }

    /** Home pressed while home shows: back to the top of the grid. */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (this.binding != null && this.homeVisible) {
            this.binding.appGrid.scrollToPosition(0);
        }
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        return this.viewModel;
    }

    @Override
    public final void onDestroy() {
        if (this.receiverRegistered) {
            unregisterReceiver(this.packageReceiver);
            this.receiverRegistered = false;
        }
        this.clockHandler.removeCallbacks(this.clockTick);
        if (isFinishing() && !isChangingConfigurations() && this.viewModel != null) {
            this.viewModel.clear();
        }
        super.onDestroy();
    }
}
