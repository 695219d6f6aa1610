package unnamed;

/**
 * The host a Behavior is created for (argument of BehaviorFactory.create). The default factory
 * ignores it, so it declares nothing.
 */
public interface Host {
}
