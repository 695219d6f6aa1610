package unnamed;

/**
 * The diagnostics logger under the name the WeChat video controller uses.
 */
public final class Logger2 {
    public static final DiagnosticLogger INSTANCE = DiagnosticLogger.INSTANCE;

    private Logger2() {
    }
}
