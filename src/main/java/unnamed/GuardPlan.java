package unnamed;

import java.util.Collections;

/** The last readiness check: snapshot (a GuardSnapshot) and states (PermissionType3 -> PermissionState). */
public class GuardPlan {
    public Object snapshot = new SettingsPermissionSnapshot(Collections.emptyList());
    public Object states = Collections.emptyMap();
}
