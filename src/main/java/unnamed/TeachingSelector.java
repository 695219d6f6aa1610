package unnamed;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import org.json.JSONObject;

/**
 * How a learned rule finds its control: by view id, else by label, else by its position relative
 * to the screen (x, y as fractions, tapped by gesture).
 */
public final class TeachingSelector {
    public final String viewId;
    public final String label;
    public final float x;
    public final float y;

    public TeachingSelector(String viewId, String label, float x, float y) {
        this.viewId = viewId;
        this.label = label;
        this.x = x;
        this.y = y;
    }

    /** The selector of a clicked node; ids outside the messaging app are dropped. */
    public static TeachingSelector of(AccessibilityNodeInfo node, int width, int height) {
        Rect r = new Rect();
        node.getBoundsInScreen(r);
        String id = node.getViewIdResourceName();
        String label = AccessibilityHelper.cleanText(node.getContentDescription());
        if (label == null || label.isEmpty()) {
            label = AccessibilityHelper.cleanText(node.getText());
        }
        return new TeachingSelector(id != null && ValidationUtils.RESOURCE_ID_PATTERN.matches(id) ? id : null,
                label == null || label.isEmpty() ? null : label,
                width > 0 ? r.exactCenterX() / width : -1f, height > 0 ? r.exactCenterY() / height : -1f);
    }

    public static TeachingSelector fromJson(JSONObject o) {
        return new TeachingSelector(o.isNull("view_id") ? null : o.optString("view_id"),
                o.isNull("label") ? null : o.optString("label"), (float) o.optDouble("x", -1), (float) o.optDouble("y", -1));
    }

    public JSONObject toJson() throws org.json.JSONException {
        return new JSONObject().put("view_id", viewId == null ? JSONObject.NULL : viewId)
                .put("label", label == null ? JSONObject.NULL : label).put("x", x).put("y", y);
    }

    /** The visible node matching by id, else by exact label (text or description); null if none. */
    public AccessibilityNodeInfo find(AccessibilityNodeInfo node) {
        if (node == null) {
            return null;
        }
        if (node.isVisibleToUser()) {
            if (viewId != null && viewId.equals(node.getViewIdResourceName())) {
                return node;
            }
            String text = AccessibilityHelper.cleanText(node.getText());
            String desc = AccessibilityHelper.cleanText(node.getContentDescription());
            if (viewId == null && label != null && (label.equals(text) || label.equals(desc))) {
                return node;
            }
        }
        for (int i = 0; i < node.getChildCount(); i++) {
            AccessibilityNodeInfo found = find(node.getChild(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** True when a relative-position tap is possible (both fractions inside the screen). */
    public boolean hasPosition() {
        return x >= 0f && x <= 1f && y >= 0f && y <= 1f;
    }
}
