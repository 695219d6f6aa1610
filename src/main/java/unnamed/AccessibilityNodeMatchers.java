/*
 * Holds two patterns, one for resource ids in the com.tencent.mm package and one for class names
 * under android, androidx or com.tencent.mm, plus a recursive depth measure over TreeNode
 * children.
 */
package unnamed;

import kotlin.text.Regex;
import java.util.Iterator;

public abstract class AccessibilityNodeMatchers {
    public static final Regex viewIdPattern = new Regex("^com\\.tencent\\.mm:id/[A-Za-z0-9_]{1,80}$");
    public static final Regex classNamePattern = new Regex("^(?:android|androidx|com\\.tencent\\.mm)\\.[A-Za-z0-9_.$]{1,180}$");

    /**
     * A leaf returns depth unchanged; any other node returns the largest result among its
     * children, each called with depth + 1. Example: a root at 0 with a chain of two children
     * below it returns 2.
     */
    public static final int maxDepth(TreeNode treeNode, int depth) {
        Iterator it = treeNode.children.iterator();
        Integer maxChildDepth = null;
        if (it.hasNext()) {
            Integer deepest = Integer.valueOf(maxDepth((TreeNode) it.next(), depth + 1));
            while (it.hasNext()) {
                Integer childDepth = Integer.valueOf(maxDepth((TreeNode) it.next(), depth + 1));
                if (deepest.compareTo(childDepth) < 0) {
                    deepest = childDepth;
                }
            }
            maxChildDepth = deepest;
        }
        return maxChildDepth != null ? maxChildDepth.intValue() : depth;
    }
}
