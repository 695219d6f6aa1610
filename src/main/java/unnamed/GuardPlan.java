package unnamed;

import java.util.Collections;

/** The last readiness check: snapshot (an IncomingGuardReadiness) and states (PermissionCheck -> PermissionState). */
public class GuardPlan {
    public Object snapshot = new IncomingGuardReadiness(Collections.emptyList());
    public Object states = Collections.emptyMap();
}
