package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** Text forms of accessibility nodes for the service's diagnostics, and their release. */
public final class NodeInfoUtils {
    public static final NodeInfoUtils INSTANCE = new NodeInfoUtils();

    /** "null", or the node's package, class, view id and child count. */
    public final String describe(AccessibilityNodeInfo node) {
        if (node == null) {
            return "null";
        }
        return "{pkg=" + node.getPackageName() + ", class=" + node.getClassName() + ", id=" + node.getViewIdResourceName()
                + ", children=" + node.getChildCount() + "}";
    }

    /** Recycles node; null or an already recycled node is ignored. */
    public static void recycle(AccessibilityNodeInfo node) {
        AccessibilityHelper.recycleQuietly(node);
    }
}
