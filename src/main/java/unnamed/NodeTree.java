package unnamed;

/**
 * A captured window tree and its node count.
 */
public final class NodeTree {
    public final TreeNode root;
    public final int size;

    public NodeTree(TreeNode root, int size) {
        this.root = root;
        this.size = size;
    }
}
