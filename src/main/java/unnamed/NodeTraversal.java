/*
 * Walks a captured tree depth-first from its root. It adds each non-null view id to one
 * caller-owned set and each non-empty text or content description to the other. Values repeated
 * across nodes are offered to the sets again.
 */
package unnamed;

import java.util.Set;

/**
 * Collects a captured tree's view ids and its texts and descriptions.
 */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void collect(Set<String> viewIds, Set<String> labels, NodeTree tree) {
        // A null tree leaves both sets unchanged.
        if (tree != null) {
            walk(viewIds, labels, tree.root);
        }
    }

    private static void walk(Set<String> viewIds, Set<String> labels, NodeSnapshot node) {
        if (node.viewIdResourceName != null) {
            viewIds.add(node.viewIdResourceName);
        }
        // Unlike view ids, empty texts and descriptions are skipped.
        if (node.text != null && !node.text.isEmpty()) {
            labels.add(node.text);
        }
        if (node.contentDescription != null && !node.contentDescription.isEmpty()) {
            labels.add(node.contentDescription);
        }
        for (NodeSnapshot child : node.children) {
            walk(viewIds, labels, child);
        }
    }
}
