package unnamed;

import java.util.List;

/** A vendor's home-role policy: vendor id, support kind (role the same) and its launcher/settings packages. */
public class LauncherRoleState {
    public final String vendor;
    public final PolicyKind support;
    public final LauncherRole role;
    public final List<String> packages;

    public LauncherRoleState(String vendor, PolicyKind support, List<String> packages) {
        this.vendor = vendor;
        this.support = support;
        this.role = LauncherRole.values()[support.ordinal()];
        this.packages = packages;
    }
}
