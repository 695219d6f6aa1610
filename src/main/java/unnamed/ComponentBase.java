package unnamed;

/**
 * Base of LiteBase. Neither adds members.
 */
public abstract class ComponentBase {
}
