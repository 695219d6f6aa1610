package unnamed;

/** A permission's state on the settings pages; required marks a flag the user confirms. */
public final class PermissionState {
    public final PermissionType3 type;
    public final boolean granted;
    public final boolean required;

    public PermissionState(PermissionType3 type, boolean granted, boolean required) {
        this.type = type;
        this.granted = granted;
        this.required = required;
    }
}
