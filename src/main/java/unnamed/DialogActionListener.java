/*
 * Handles a click on a dialog button, choosing its behaviour by the action type fixed at
 * construction and dismissing the dialog first. Type 0 either launches the uninstall of a fixed
 * package or walks the compat-install flow. Type 3 hands an (activity, update info) pair to
 * UpdateChecker.download. Every other type may save a return flag and open device settings. Launch
 * failures are caught and shown as a toast rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.io.File;

public final class DialogActionListener implements View.OnClickListener {
    public final int actionType;
    public final AppDialog dialog;
    /**
     * Picks between the two branches of type 0, uninstall or install, and of the default type,
     * open device settings or only close.
     */
    public final boolean select;
    public final Object value;

    public DialogActionListener(AppDialog appDialog, boolean select, Object value, int actionType) {
        this.actionType = actionType;
        this.dialog = appDialog;
        this.select = select;
        this.value = value;
    }

    /**
     * Packs the activity and update info into a Pair with select false, the shape that type 3
     * casts value back to.
     */
    public DialogActionListener(AppDialog appDialog, SettingsActivity activity, UpdateInfo info, int i) {
        this(appDialog, false, new kotlin.Pair<>(activity, info), i);
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionType;
        Object value = this.value;
        boolean select = this.select;
        AppDialog appDialog = this.dialog;
        switch (action) {
            case 0:
                ActivityHolder holder = (ActivityHolder) value;
                appDialog.dismiss();
                Context context2 = holder.activity;
                if (select) {
                    Object uninstallResult;
                    try {
                        // Intent.FLAG_ACTIVITY_NEW_TASK is needed because the
                        // context may not be an activity.
                        Intent data = new Intent("android.intent.action.DELETE", Uri.parse("package:com.android.cts.robot")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context2.startActivity(data);
                        uninstallResult = Boolean.TRUE;
                    } catch (Throwable th) {
                        uninstallResult = new FailureResult(th);
                    }
                    // Any Throwable from startActivity, such as ActivityNotFoundException, becomes
                    // a FailureResult, and only that case reaches the toast.
                    if (!(uninstallResult instanceof FailureResult)) {
                        return;
                    }
                    Toast.makeText(context2, R.string.settings_oplus_compat_uninstall_failed, Toast.LENGTH_SHORT).show();
                } else {
                    String manufacturer = Build.MANUFACTURER;
                    manufacturer.getClass();
                    manufacturer.getClass();
                    InstallResult installResult;
                    // Installing runs three checks in order: the vendor policy, then on API 26 and
                    // newer the unknown-sources permission, then the installer itself. Each step
                    // that launches an activity ends the flow with its own result.
                    if (!AppUtils.getLauncherPolicy().vendor.equals("oplus")) {
                        installResult = InstallResult.UNSUPPORTED;
                    } else if (Build.VERSION.SDK_INT >= 26 && !context2.getPackageManager().canRequestPackageInstalls()) {
                        Object outcome;
                        try {
                            Intent data = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context2.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context2.startActivity(data);
                            outcome = InstallResult.UNKNOWN_SOURCE_SETTINGS_OPENED;
                        } catch (Throwable th) {
                            outcome = new FailureResult(th);
                        }
                        installResult = (InstallResult) (!(outcome instanceof FailureResult) ? outcome : InstallResult.FAILED);
                    } else {
                        Object outcome;
                        try {
                            File apkFile = AppHelpers.getCompatApkFile(context2);
                            // The authority must match the app's FileProvider declaration, or
                            // getUriForFile throws and the result becomes FAILED.
                            Uri data = FileProvider.getUriForFile(context2, context2.getPackageName().concat(".fileprovider"), apkFile);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setDataAndType(data, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Read permission on the content URI lets the receiving installer open
                            // the APK through the URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context2.startActivity(intent);
                            outcome = InstallResult.INSTALLER_OPENED;
                        } catch (Throwable th) {
                            outcome = new FailureResult(th);
                        }
                        installResult = (InstallResult) (!(outcome instanceof FailureResult) ? outcome : InstallResult.FAILED);
                    }
                    // The toast follows InstallResult's declaration order: ordinal 0 stays silent,
                    // 1 shows the long unknown-source hint, 2 and 3 share the install-failed
                    // toast, and any other ordinal is unreachable.
                    int ordinal = installResult.ordinal();
                    if (ordinal == 0) {
                        return;
                    } else if (ordinal == 1) {
                        Toast.makeText(context2, R.string.settings_oplus_compat_unknown_source, Toast.LENGTH_LONG).show();
                        return;
                    } else {
                        if (ordinal != 2 && ordinal != 3) {
                            Assertions.unreachable();
                            return;
                        }
                        Toast.makeText(context2, R.string.settings_oplus_compat_install_failed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            case 3:
                appDialog.dismiss();
                UpdateChecker.download((kotlin.Pair<?, ?>) value);
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) value;
                appDialog.dismiss();
                if (select) {
                    // commit writes synchronously, so the return flag is stored before device
                    // settings opens over this activity.
                    settingsActivity.getSharedPreferences("settings_return", Context.MODE_PRIVATE).edit().putBoolean("return_to_device_settings", true).commit();
                    ResourceUtils.openDeviceSettings(settingsActivity);
                    return;
                }
                return;
        }
    }
}
