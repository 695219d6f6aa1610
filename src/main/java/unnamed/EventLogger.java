package unnamed;

/**
 * The diagnostics logger under the name the settings pages use.
 */
public final class EventLogger {
    public static final DiagnosticLogger INSTANCE = DiagnosticLogger.INSTANCE;

    private EventLogger() {
    }
}
