package unnamed;

/** Usage events of a refused permission, stamped with the request id before logging. */
public final class PermissionGroup {
    /** The call permission was refused, so the contact was not called (PhoneContactCallback). */
    public static final LobsterUsageEvent PHONE_CALL = PermissionMap.permissionsFor(RuntimePermission.PHONE, false);

    private PermissionGroup() {
    }
}
