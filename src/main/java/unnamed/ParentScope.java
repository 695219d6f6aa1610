package unnamed;

/**
 * The scope a ScopedRequest is made in (its parent). No caller reads a member of it.
 */
public interface ParentScope {
}
