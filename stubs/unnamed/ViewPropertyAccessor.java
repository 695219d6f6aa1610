// Stand-in for androidx.core.view.ViewCompat.AccessibilityViewProperty: one accessibility property
// of a view (tagKey, valueType, contentChangeType, minSdk). From minSdk the platform holds it
// (getValue/setValue); below, a view tag does. set() notifies accessibility when it changes.
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

public abstract class ViewPropertyAccessor {
    public int tagKey;
    public Class valueType;
    public int contentChangeType;
    public int minSdk;

    public ViewPropertyAccessor(int flags) {
    }

    public abstract Object getValue(View view);

    public abstract void setValue(View view, Object value);

    public abstract boolean hasChanged(Object oldValue, Object newValue);

    public final Object get(View view) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            return getValue(view);
        }
        Object tag = view.getTag(tagKey);
        return valueType.isInstance(tag) ? tag : null;
    }

    public final void set(View view, Object value) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            setValue(view, value);
            return;
        }
        if (hasChanged(get(view), value)) {
            view.setTag(tagKey, value);
            AccessibilityManager manager = (AccessibilityManager) view.getContext().getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
            if (manager != null && manager.isEnabled() && view.getParent() != null) {
                view.getParent().notifySubtreeAccessibilityStateChanged(view, view, contentChangeType);
            }
        }
    }
}
