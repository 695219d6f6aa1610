package unnamed;

import com.dalneria.launcher.R;

import java.util.Arrays;
import java.util.List;

/** The two groups of the readiness dialog: what answering a call needs, and what keeps the app alive. */
public enum KeepAliveGroup {
    Call(R.string.settings_permission_group_call_title, PermissionCheck.NotificationPermission, PermissionCheck.DefaultPhone, PermissionCheck.PhonePermission),
    KeepAlive(R.string.settings_permission_group_keep_alive_title, PermissionCheck.BatteryOptimization, PermissionCheck.AutoStart, PermissionCheck.BackgroundStart);

    public final int titleRes;
    private final List<PermissionCheck> types;

    KeepAliveGroup(int titleRes, PermissionCheck... types) {
        this.titleRes = titleRes;
        this.types = Arrays.asList(types);
    }

    public final List<PermissionCheck> types() {
        return types;
    }

    public final List<PermissionCheck> permissions() {
        return types;
    }
}
