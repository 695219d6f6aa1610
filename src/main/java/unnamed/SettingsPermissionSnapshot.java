package unnamed;

import java.util.List;

/** The readiness snapshot of the status refresher. */
public final class SettingsPermissionSnapshot extends GuardSnapshot {
    public SettingsPermissionSnapshot(List entries) {
        super(entries);
    }

    public final SettingsPermissionItem firstUnresolved() {
        return (SettingsPermissionItem) blockingEntry();
    }
}
