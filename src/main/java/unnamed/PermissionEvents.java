package unnamed;

/** Diagnostic events about permissions. */
public final class PermissionEvents {
    private PermissionEvents() {
    }

    /** The event of the user's answer to the request of type's permission. */
    public static LobsterUsageEvent result(PermissionType type, boolean granted) {
        return PermissionMap.permissionsFor(RuntimePermission.valueOf(type.name()), granted);
    }
}
