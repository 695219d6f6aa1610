package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dalneria.launcher.feature.appmanage.AppManageActivity;
import com.dalneria.launcher.feature.home.MainActivity;

/**
 * Reloads an app list when a package is added, removed, changed or replaced (registered at run
 * time with a "package" data scheme). kind 0: the home screen (target MainActivity) reloads its
 * grid; kind 1: the app manager (target AppManageActivity) drops its cached list and loads again.
 * The removal half of an update (EXTRA_REPLACING) is skipped: the add that follows reloads.
 */
public final class PackageChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public PackageChangeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_CHANGED:
            case Intent.ACTION_PACKAGE_REPLACED:
                break;
            case Intent.ACTION_PACKAGE_REMOVED:
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                    return;
                }
                break;
            default:
                return;
        }
        Uri data = intent.getData();
        String packageName = data != null ? data.getSchemeSpecificPart() : null;
        // Changes to this app itself never alter the lists (it is never listed).
        if (packageName != null && context != null && packageName.equals(context.getPackageName())) {
            return;
        }
        if (this.kind == 0) {
            ((MainActivity) this.target).onPackagesChanged();
            return;
        }
        AppManageActivity activity = (AppManageActivity) this.target;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        HomeAppListSupportKt.invalidate((HomeAppRepository) activity.lazyHolder.getValue());
        Cancellable previousJob = activity.reloadJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        activity.reloadJob = AppUtils.startCoroutine(activity.scope, null, null, new LoadAppsTask(activity, null, 0), 3);
        activity.refreshList();
    }
}
