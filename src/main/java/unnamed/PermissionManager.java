package unnamed;

/**
 * The class of the one diagnostics logger object; all of its behaviour is in DiagnosticLogger.
 * INSTANCE is the same object as DiagnosticLogger.INSTANCE (see there for which class makes it).
 */
public final class PermissionManager extends DiagnosticLogger {

    public static final PermissionManager INSTANCE =
            DiagnosticLogger.INSTANCE != null ? (PermissionManager) DiagnosticLogger.INSTANCE : new PermissionManager();

    /** INSTANCE. */
    public static final PermissionManager instance = INSTANCE;

    PermissionManager() {
    }
}
