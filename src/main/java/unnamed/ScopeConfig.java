package unnamed;

/** How many calls a LocationSource runs at once on the IO dispatcher, and that limit's name (may be null). */
public final class ScopeConfig {
    public final int parallelism;
    public final String name;

    public ScopeConfig(int parallelism, String name) {
        this.parallelism = parallelism;
        this.name = name;
    }
}
