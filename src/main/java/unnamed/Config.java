package unnamed;

/**
 * The config a Behavior is created with (argument of BehaviorFactory.create). The default factory
 * ignores it, so it declares nothing.
 */
public interface Config {
}
