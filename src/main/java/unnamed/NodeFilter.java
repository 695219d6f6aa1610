package unnamed;

/**
 * Accepts or rejects a node snapshot.
 */
public interface NodeFilter {
    Boolean apply(NodeSnapshot node);
}
