package unnamed;

/** The settings permission type of a readiness item (same names). */
public final class PermissionMapper {
    private PermissionMapper() {
    }

    public static PermissionType3 toType(GuardTarget permission) {
        return PermissionType3.valueOf(permission.name());
    }
}
