package unnamed;

import java.util.Set;

/** A vendor's background rules: id, label, whether it restricts popups, and the permissions it adds. */
public final class VendorProfile {
    public final String id;
    public final String label;
    public final boolean restrictsPopups;
    public final Set permissions;

    public VendorProfile(String id, String label, boolean restrictsPopups, Set permissions) {
        this.id = id;
        this.label = label;
        this.restrictsPopups = restrictsPopups;
        this.permissions = permissions;
    }
}
