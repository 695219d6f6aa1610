package unnamed;

/** The limit TaskLimiter gives its LocationSource (how many at once, a name); nothing reads it. */
public final class ScopeConfig {
    public ScopeConfig(int parallelism, String name) {
    }
}
