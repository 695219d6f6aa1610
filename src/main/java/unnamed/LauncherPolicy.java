package unnamed;

import java.util.List;

/** LauncherRoleState as AppUtils.getLauncherPolicy builds it. */
public final class LauncherPolicy extends LauncherRoleState {
    public LauncherPolicy(String vendor, SecurityTier support, List<String> packages) {
        super(vendor, support, packages);
    }
}
