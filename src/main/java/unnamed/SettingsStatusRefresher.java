/*
 * A coroutine body with two behaviors chosen by mode. Mode 0 reads device and app state for the
 * settings screen, stores it in the activity's status state, and rewrites the incoming-guard,
 * permissions-hub, background-hub and device-hub views before telling the activity's refresher to
 * refresh. Mode 1 only reads the profile settings index and the current call count and returns
 * them as a StatusSnapshot. Each invoke runs a fresh instance built by create with the same
 * activity and mode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.app.role.RoleManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingsStatusRefresher extends IndexedCoroutineState implements Combiner {
    /**
     * 0 selects the status refresh. Any other value behaves as 1.
     */
    public final int mode;
    public final SettingsActivity activity;

    public SettingsStatusRefresher(SettingsActivity settingsActivity, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.activity = settingsActivity;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Any mode other than 0 is copied as 1.
        switch (this.mode) {
            case 0:
                return new SettingsStatusRefresher(this.activity, continuation, 0);
            default:
                return new SettingsStatusRefresher(this.activity, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Mode 0 discards the body's result and returns Unit. Mode 1 returns the StatusSnapshot
        // that invokeSuspend builds.
        switch (this.mode) {
            case 0:
                Unit unit2 = (Unit) obj;
                ((SettingsStatusRefresher) create((Continuation) obj2, unit2)).invokeSuspend(unit);
                return unit;
            default:
                TaskScope scope = (TaskScope) obj;
                return ((SettingsStatusRefresher) create((Continuation) obj2, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.mode) {
            case 0:
                Where.throwOnFailure(result);
                // State and views below come from the state holder's activity. Only the final
                // refresh call goes through this.activity.
                SettingsActivity context = this.activity.getStateHolder().context;
                SettingsStatusState statusState = context.statusState;
                // The stored job is cast to LoggingExceptionHandler, so a non-null job of another
                // type throws ClassCastException here.
                Cancellable loggingExceptionHandler = (LoggingExceptionHandler) statusState.job;
                // The previous loader job, if any, is cancelled before a new
                // SettingsContactsLoader coroutine takes its place in statusState.job. Repeated
                // refreshes therefore keep only the latest job referenced.
                if (loggingExceptionHandler != null) {
                    loggingExceptionHandler.cancel(null);
                }
                statusState.job = AppUtils.startCoroutine(AppUtils.getOrCreateState(context), null, null, new SettingsContactsLoader(context, null, 2), 3);
                SettingsUiHelper.refreshDetailValues(context);
                String string = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
                // Accessibility counts as enabled when the secure setting lists anything. A null
                // or blank value means no services.
                boolean accessibilityEnabled = !(string == null || StringExt.isBlank(string));
                boolean canDrawOverlays = Settings.canDrawOverlays(context);
                boolean hasCallPermissions = AppUtils.hasCallPermissions(context);
                boolean isDefaultDialer = false;
                // API 29 and later ask RoleManager, and a missing RoleManager leaves the flag
                // false. Older versions compare the telecom default dialer package with this app's
                // package.
                if (Build.VERSION.SDK_INT >= 29) {
                    RoleManager systemService = context.getSystemService(RoleManager.class);
                    if (systemService != null) {
                        isDefaultDialer = SystemApiCompat.isDialerRoleHeld(systemService);
                    }
                } else {
                    Object telecomService = context.getSystemService("telecom");
                    // getSystemService by name can return null. The instanceof check turns that,
                    // or any other type, into null, and null is then passed to matchesPackage.
                    TelecomManager telecomManager = telecomService instanceof TelecomManager ? (TelecomManager) telecomService : null;
                    if (CornerTreatmentFactory.matchesPackage(telecomManager != null ? telecomManager.getDefaultDialerPackage() : null, context.getPackageName())) {
                        isDefaultDialer = true;
                    }
                }
                boolean hasNotificationPermission = AppUtils.hasNotificationPermission(context);
                Object powerService = context.getSystemService("power");
                PowerManager powerManager = powerService instanceof PowerManager ? (PowerManager) powerService : null;
                // A missing PowerManager counts as not ignoring battery optimizations.
                boolean ignoringBatteryOptimizations = powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                // Auto start and background start come from stored app settings, not from a system
                // query.
                boolean autoStart = context.getAppSettings().store.getSettings().autoStart;
                boolean backgroundStart = context.getAppSettings().store.getSettings().backgroundStart;
                // Six items in fixed order: notification, default phone, phone permission, battery
                // optimization, auto start, background start. The third argument is true only for
                // the last two.
                SettingsPermissionItem[] settingsPermissionItemArr = new SettingsPermissionItem[6];
                SystemPermission notificationPermission = SystemPermission.NotificationPermission;
                settingsPermissionItemArr[0] = new SettingsPermissionItem(notificationPermission, hasNotificationPermission, false);
                SystemPermission defaultPhone = SystemPermission.DefaultPhone;
                SettingsPermissionItem defaultPhoneItem = new SettingsPermissionItem(defaultPhone, isDefaultDialer, false);
                SystemPermission phonePermission = SystemPermission.PhonePermission;
                SettingsPermissionItem phonePermissionItem = new SettingsPermissionItem(phonePermission, hasCallPermissions, false);
                SystemPermission batteryOptimization = SystemPermission.BatteryOptimization;
                SettingsPermissionItem batteryOptimizationItem = new SettingsPermissionItem(batteryOptimization, ignoringBatteryOptimizations, false);
                SystemPermission autoStartPermission = SystemPermission.AutoStart;
                SettingsPermissionItem autoStartItem = new SettingsPermissionItem(autoStartPermission, autoStart, true);
                SystemPermission backgroundStartPermission = SystemPermission.BackgroundStart;
                SettingsPermissionItem backgroundStartItem = new SettingsPermissionItem(backgroundStartPermission, backgroundStart, true);
                settingsPermissionItemArr[1] = defaultPhoneItem;
                settingsPermissionItemArr[2] = phonePermissionItem;
                settingsPermissionItemArr[3] = batteryOptimizationItem;
                settingsPermissionItemArr[4] = autoStartItem;
                settingsPermissionItemArr[5] = backgroundStartItem;
                List list = ArrayUtils.asList(settingsPermissionItemArr);
                IncomingGuardReadiness settingsPermissionSnapshot = new IncomingGuardReadiness(list);
                statusState.snapshot = settingsPermissionSnapshot;
                // pendingPermission is null when findFirstNotReady returns null. The same null
                // result selects the ready texts below.
                SettingsPermissionItem firstUnresolved = (SettingsPermissionItem) settingsPermissionSnapshot.findFirstNotReady();
                SystemPermission pendingPermission = firstUnresolved != null ? firstUnresolved.kind : null;
                if (((IncomingGuardReadiness) statusState.snapshot).findFirstNotReady() == null) {
                    TextView textView = (TextView) context.findViewById(R.id.tv_incoming_guard_progress);
                    textView.setText(context.getString(R.string.settings_incoming_guard_status_ready));
                    TextView textView2 = (TextView) context.findViewById(R.id.tv_incoming_guard_status);
                    SettingsUiHelper.styleTextView(context, textView2, context.getString(R.string.settings_incoming_guard_status_ready), R.color.launcher_action_dark, R.color.launcher_primary_soft);
                    TextView textView3 = (TextView) context.findViewById(R.id.tv_incoming_guard_summary);
                    textView3.setText(context.getString(R.string.settings_incoming_guard_summary_ready));
                    TextView textView4 = (TextView) context.findViewById(R.id.tv_incoming_guard_action);
                    textView4.setText(context.getString(R.string.settings_incoming_guard_action_open));
                } else {
                    // The title falls back to an empty string, so the formatted pending texts
                    // never receive null.
                    String keepAliveTitle = pendingPermission != null ? SettingsUiHelper.getKeepAliveTitle(context, PermissionMapper.toType(pendingPermission)) : null;
                    if (keepAliveTitle == null) {
                        keepAliveTitle = "";
                    }
                    TextView textView5 = (TextView) context.findViewById(R.id.tv_incoming_guard_progress);
                    textView5.setText(context.getString(R.string.settings_incoming_guard_pending_item, keepAliveTitle));
                    TextView textView6 = (TextView) context.findViewById(R.id.tv_incoming_guard_status);
                    SettingsUiHelper.styleTextView(context, textView6, context.getString(R.string.settings_incoming_guard_status_pending), R.color.launcher_warning, R.color.launcher_warning_soft);
                    TextView textView7 = (TextView) context.findViewById(R.id.tv_incoming_guard_summary);
                    // An enum identity check. A pending phone permission gets its own risk summary
                    // instead of the generic blocked text.
                    textView7.setText(pendingPermission == phonePermission ? context.getString(R.string.settings_incoming_guard_phone_risk) : context.getString(R.string.settings_incoming_guard_summary_blocked, keepAliveTitle));
                    TextView textView8 = (TextView) context.findViewById(R.id.tv_incoming_guard_action);
                    textView8.setText(context.getString(R.string.settings_incoming_guard_action_now));
                }
                // LinkedHashMap keeps insertion order. Snapshot items go in first, then default
                // launcher, accessibility and overlay, and a later put for a type already present
                // replaces the earlier state.
                Map linkedHashMap = new LinkedHashMap();
                for (SettingsPermissionItem item : (List<SettingsPermissionItem>) ((IncomingGuardReadiness) statusState.snapshot).items) {
                    PermissionCheck type = PermissionMapper.toType(item.kind);
                    boolean granted = item.granted;
                    linkedHashMap.put(type, new PermissionState(type, granted, item.required));
                }
                boolean isDefaultLauncher = ResourceUtils.isDefaultLauncher(context);
                PermissionCheck defaultLauncher = PermissionCheck.DefaultLauncher;
                linkedHashMap.put(defaultLauncher, new PermissionState(defaultLauncher, isDefaultLauncher, false));
                PermissionCheck accessibility = PermissionCheck.Accessibility;
                PermissionCheck overlay = PermissionCheck.Overlay;
                linkedHashMap.put(accessibility, new PermissionState(accessibility, accessibilityEnabled, false));
                linkedHashMap.put(overlay, new PermissionState(overlay, canDrawOverlays, false));
                statusState.states = linkedHashMap;
                // Only these four checks feed the permissions hub, in this order, and keys absent
                // from the map are skipped. Example: phone granted, notification denied,
                // accessibility denied and overlay granted make the summary name notification and
                // the value show 2.
                Iterable permissionKeys = ArrayUtils.asList(new PermissionCheck[]{PermissionCheck.PhonePermission, PermissionCheck.NotificationPermission, accessibility, overlay});
                Map states = (Map) statusState.states;
                ArrayList arrayList = new ArrayList();
                for (PermissionCheck key : (Iterable<PermissionCheck>) permissionKeys) {
                    PermissionState permissionState = (PermissionState) states.get(key);
                    if (permissionState != null) {
                        arrayList.add(permissionState);
                    }
                }
                // 第一个尚未授予的权限
                PermissionState firstPending = null;
                for (Object candidate : arrayList) {
                    if (!((PermissionState) candidate).granted) {
                        firstPending = (PermissionState) candidate;
                        break;
                    }
                }
                // The summary names the first ungranted check through getKeepAliveTitle. With none
                // pending it shows the ready text.
                if (firstPending == null) {
                    string = context.getString(R.string.settings_permissions_hub_summary_ready);
                } else {
                    string = context.getString(R.string.settings_permissions_hub_summary_pending, SettingsUiHelper.getKeepAliveTitle(context, firstPending.type));
                }
                SettingsUiHelper.findSummaryView(context, R.id.btn_detail_permissions).setText(string);
                TextView findValueView = SettingsUiHelper.findValueView(context, R.id.btn_detail_permissions);
                String string2;
                if (firstPending == null) {
                    string2 = context.getString(R.string.settings_guard_status_done);
                } else {
                    int pendingCount = 0;
                    for (Object item : arrayList) {
                        // Counts ungranted entries. The guard throws before the count could wrap
                        // negative.
                        if (!((PermissionState) item).granted && ++pendingCount < 0) {
                            ArrayUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    string2 = context.getString(R.string.settings_pending_count_value, Integer.valueOf(pendingCount));
                }
                findValueView.setText(string2);
                // The background hub uses these three checks. With none pending it shows the done
                // text, otherwise the count; for example, battery optimization and auto start
                // denied shows 2.
                Iterable backgroundKeys = ArrayUtils.asList(new PermissionCheck[]{PermissionCheck.BatteryOptimization, PermissionCheck.AutoStart, PermissionCheck.BackgroundStart});
                Map backgroundStates = (Map) statusState.states;
                ArrayList arrayList2 = new ArrayList();
                for (PermissionCheck key : (Iterable<PermissionCheck>) backgroundKeys) {
                    PermissionState permissionState = (PermissionState) backgroundStates.get(key);
                    if (permissionState != null) {
                        arrayList2.add(permissionState);
                    }
                }
                TextView findValueView2 = SettingsUiHelper.findValueView(context, R.id.btn_detail_background);
                boolean backgroundPending = false;
                for (Object item : arrayList2) {
                    if (!((PermissionState) item).granted) {
                        backgroundPending = true;
                        break;
                    }
                }
                String string3;
                if (backgroundPending) {
                    int backgroundPendingCount = 0;
                    for (Object item : arrayList2) {
                        if (!((PermissionState) item).granted && ++backgroundPendingCount < 0) {
                            ArrayUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                    string3 = context.getString(R.string.settings_pending_count_value, Integer.valueOf(backgroundPendingCount));
                } else {
                    string3 = context.getString(R.string.settings_guard_status_done);
                }
                findValueView2.setText(string3);
                // The launcher text fills both the device summary and its value view. The
                // low-performance text appears only in the summary.
                String launcherText = ResourceUtils.isDefaultLauncher(context) ? context.getString(R.string.settings_device_hub_default_ready) : context.getString(R.string.settings_device_hub_default_pending);
                String lowPerformanceText = context.getAppSettings().isLowPerformance() ? context.getString(R.string.settings_device_hub_low_performance_on) : context.getString(R.string.settings_device_hub_low_performance_off);
                SettingsUiHelper.findSummaryView(context, R.id.btn_detail_device).setText(context.getString(R.string.settings_device_hub_summary, launcherText, lowPerformanceText));
                SettingsUiHelper.findValueView(context, R.id.btn_detail_device).setText(launcherText);
                // Runs last, after statusState and every view above have been updated.
                this.activity.getRefresher().refresh();
                return Unit.INSTANCE;
            default:
                Where.throwOnFailure(result);
                // Mode 1 reads this activity's profile settings index and the call count held by
                // the call state store.
                return new StatusSnapshot(ProfileManagerHolder.instance.forContext(this.activity).settings.getIndex(), ((CallState) CallStateStore.instance.get(this.activity).state).getCount());
        }
    }
}
