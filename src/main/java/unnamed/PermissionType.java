package unnamed;

/** The step of a video call update (IDLE) and the permission of a permission event (LOCATION). */
public enum PermissionType {
    IDLE, LOCATION
}
