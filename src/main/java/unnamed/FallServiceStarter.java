package unnamed;

import android.content.Context;
import android.content.Intent;

import com.dalneria.launcher.feature.fall.FallDetectionService;

/** Runs FallDetectionService exactly while fall detection is on and a contact is set. */
public final class FallServiceStarter {
    private FallServiceStarter() {
    }

    public static void sync(Context context) {
        AppListHolder settings = AppListHolder.getInstance(context);
        Intent intent = new Intent(context, FallDetectionService.class);
        if (!settings.isFallDetectionEnabled() || settings.getFallContact().isEmpty()) {
            context.stopService(intent);
            return;
        }
        try {
            context.startForegroundService(intent);
        } catch (IllegalStateException | SecurityException e) {
            // Not allowed from the background (API 31+) or without the service permissions: the
            // next start from the foreground or boot tries again.
        }
    }
}
