package unnamed;

/**
 * Item type that an ItemFilter accepts or rejects. No caller reads a member of it.
 */
public interface FilterItem {
}
