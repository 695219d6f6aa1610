package unnamed;

/**
 * Ignores host and config; each call returns a new DefaultBehavior.
 */
public final class DefaultBehaviorFactory implements BehaviorFactory {
    @Override
    public final Behavior create(Host host, Config config) {
        return new DefaultBehavior();
    }
}
