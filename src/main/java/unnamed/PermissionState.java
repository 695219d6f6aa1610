package unnamed;

/** A permission's state on the settings pages; required marks a flag the user confirms. */
public final class PermissionState {
    public final PermissionCheck type;
    public final boolean granted;
    public final boolean required;

    public PermissionState(PermissionCheck type, boolean granted, boolean required) {
        this.type = type;
        this.granted = granted;
        this.required = required;
    }
}
