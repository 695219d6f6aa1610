/*
 * Reacts to device boot and to this app's own package being replaced. It first makes sure the
 * incoming-call notification channel exists on API 26+, then runs the LauncherHelpers and
 * CoroutineDelays setup with the context. Finally it checks whether this app is the current home
 * app, using RoleManager on API 29+ or a resolved HOME intent on older versions, and launches
 * MainActivity if so. A null or other action returns before any of this work.
 */
package com.dalneria.launcher.feature.incoming;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.home.MainActivity;

import unnamed.SystemApiCompat;
import unnamed.IncomingCallChannelCompat;
import unnamed.LauncherHelpers;
import unnamed.CoroutineDelays;
import unnamed.CornerTreatmentFactory;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Calling getClass on each argument throws NullPointerException if either is null, before
        // any work starts.
        context.getClass();
        intent.getClass();
        boolean isDefaultHome;
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (!action.equals("android.intent.action.BOOT_COMPLETED") && !action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
            return;
        }
        // Create the incoming call notification channel if it does not exist yet
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            // The channel is built only when the lookup returns null, so repeated boots or updates
            // do not recreate it. A missing NotificationManager skips channel setup entirely.
            if (notificationManager != null && IncomingCallChannelCompat.B(notificationManager) == null) {
                IncomingCallChannelCompat.k();
                NotificationChannel channel = IncomingCallChannelCompat.C(context.getString(R.string.incoming_call_notification_channel_name));
                channel.setDescription(context.getString(R.string.incoming_call_notification_channel_description));
                IncomingCallChannelCompat.A(channel);
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Runs on every accepted broadcast, whatever the API level or home status.
        LauncherHelpers.initialize(context);
        CoroutineDelays.schedule(context);
        if (Build.VERSION.SDK_INT >= 29) {
            RoleManager systemService = (RoleManager) context.getSystemService(RoleManager.class);
            isDefaultHome = systemService != null && SystemApiCompat.isHomeRoleHeld(systemService);
        } else {
            Intent intent1 = new Intent("android.intent.action.MAIN");
            intent1.addCategory("android.intent.category.HOME");
            ResolveInfo info = context.getPackageManager().resolveActivity(intent1, 0x00010000);
            ActivityInfo activityInfo;
            // The resolution may find no match or no activityInfo, and either case leaves
            // packageName null.
            String packageName = info != null && (activityInfo = info.activityInfo) != null ? activityInfo.packageName : null;
            isDefaultHome = CornerTreatmentFactory.isSamePackage(packageName, context.getPackageName());
        }

        // The activity is started only when this app is the home app; otherwise the broadcast ends
        // without UI.
        if (isDefaultHome) {
            Intent intent1 = new Intent(context, MainActivity.class);
            // A receiver context has no task of its own, so NEW_TASK is needed to start an
            // activity from here. SINGLE_TOP reuses MainActivity if it is already on top instead
            // of stacking a second copy.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent1);
        }
    }
}
