package unnamed;

/**
 * The behavior DefaultBehaviorFactory returns for every host and config.
 */
public final class DefaultBehavior implements Behavior {
}
