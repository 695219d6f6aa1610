/*
 * Handles a result delivered to MainActivity, choosing the path by kind. Kind 0 ignores the result
 * and continues the setup flow. Every other kind treats it as a location-permission Boolean,
 * records it, and then either launches follow-up work or tells the view model access was denied.
 */
package unnamed;

import android.content.Context;
import com.dalneria.launcher.feature.home.MainActivity;

import java.util.UUID;

public final class MainActivityCallback implements ResultCallback {
    public final int kind;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object object) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        switch (kind) {
            case 0: {
                // If the family_setup preferences already mark setup completed, the activity is
                // told directly. Otherwise a task is posted to the root view only when SetupCheck
                // says setup is needed; if not, nothing happens.
                if (activity.getApplicationContext().getSharedPreferences("family_setup", Context.MODE_PRIVATE).getBoolean("completed", false)) {
                    activity.onFamilySetupCompleted();
                } else if (new SetupCheck(activity).isNeeded()) {
                    MainBinding binding = activity.binding;
                    binding.root.post(new MainActivityTask(activity, 6));
                }
                return;
            }
            default: {
                // The result must be a non-null Boolean here; anything else fails the cast or the
                // unboxing.
                boolean granted = (Boolean) object;
                // The pending id is consumed and cleared so a later result cannot reuse it. A
                // random UUID stands in when none was pending, so every recorded result carries an
                // id.
                String requestId = activity.pendingRequestId;
                if (requestId == null) {
                    requestId = UUID.randomUUID().toString();
                }
                activity.pendingRequestId = null;
                PermissionTracker tracker = PermissionTracker.INSTANCE;
                tracker.record(activity, KtUtils.tagged(PermissionEvents.result(PermissionType.LOCATION, granted), requestId));
                if (granted) {
                    KtUtils.launch(KtUtils.lifecycleScope(activity), null, null, new MainActivityJob(activity, null, 3), 3);
                } else {
                    HomeViewModel viewModel = activity.viewModel;
                    viewModel.onLocationDenied();
                }
                return;
            }
        }
    }
}
