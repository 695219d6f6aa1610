package unnamed;

import java.util.Set;

/**
 * Collects a captured tree's view ids and its texts and descriptions.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void collect(Set<String> viewIds, Set<String> labels, NodeTree tree) {
        if (tree != null) {
            walk(viewIds, labels, tree.root);
        }
    }

    private static void walk(Set<String> viewIds, Set<String> labels, TreeNode node) {
        if (node.viewId != null) {
            viewIds.add(node.viewId);
        }
        if (node.text != null && !node.text.isEmpty()) {
            labels.add(node.text);
        }
        if (node.description != null && !node.description.isEmpty()) {
            labels.add(node.description);
        }
        for (TreeNode child : node.children) {
            walk(viewIds, labels, child);
        }
    }
}
