package unnamed;

/** A readiness item as the status refresher builds it; required marks the user-confirmed flags. */
public final class SettingsPermissionItem extends GuardEntry {
    public final SystemPermission kind;
    public final boolean granted;
    public final boolean required;

    public SettingsPermissionItem(SystemPermission kind, boolean granted, boolean required) {
        super(kind, granted, required);
        this.kind = kind;
        this.granted = granted;
        this.required = required;
    }
}
