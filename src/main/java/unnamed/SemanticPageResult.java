package unnamed;

/**
 * The page a session saw last, with the class name it came from.
 */
public final class SemanticPageResult {
    public final AppScreen screen;
    public final String className;

    public SemanticPageResult(AppScreen screen, String className) {
        this.screen = screen;
        this.className = className;
    }
}
