package unnamed;

import com.dalneria.launcher.R;

import java.util.Arrays;
import java.util.List;

/** The two groups of the readiness dialog: what answering a call needs, and what keeps the app alive. */
public enum KeepAliveGroup {
    Call(R.string.settings_permission_group_call_title, PermissionType3.NotificationPermission, PermissionType3.DefaultPhone, PermissionType3.PhonePermission),
    KeepAlive(R.string.settings_permission_group_keep_alive_title, PermissionType3.BatteryOptimization, PermissionType3.AutoStart, PermissionType3.BackgroundStart);

    public final int titleRes;
    private final List<PermissionType3> types;

    KeepAliveGroup(int titleRes, PermissionType3... types) {
        this.titleRes = titleRes;
        this.types = Arrays.asList(types);
    }

    public final List<PermissionType3> types() {
        return types;
    }

    public final List<PermissionType3> permissions() {
        return types;
    }
}
