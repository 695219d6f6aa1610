package unnamed;

/**
 * Creates the Behavior for a host with a config. DefaultBehaviorFactory is the implementation.
 */
public interface BehaviorFactory {
    Behavior create(Host host, Config config);
}
