package unnamed;

/**
 * Base of DefaultSingleton, whose one instance is held in a static field. It adds no members.
 */
public abstract class BaseSingletonHolder {
}
