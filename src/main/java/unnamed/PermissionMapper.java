package unnamed;

/** The settings permission type of a readiness item (same names). */
public final class PermissionMapper {
    private PermissionMapper() {
    }

    public static PermissionCheck toType(GuardTarget permission) {
        return PermissionCheck.valueOf(permission.name());
    }
}
