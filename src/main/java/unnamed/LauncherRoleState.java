package unnamed;

import java.util.List;

/** A vendor's home-role policy: vendor id, support kind (role the same) and its launcher/settings packages. */
public class LauncherRoleState {
    public final String vendor;
    public final SecurityTier support;
    public final SecurityTier role;
    public final List<String> packages;

    public LauncherRoleState(String vendor, SecurityTier support, List<String> packages) {
        this.vendor = vendor;
        this.support = support;
        this.role = support;
        this.packages = packages;
    }
}
