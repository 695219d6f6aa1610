// Stand-in for androidx.core.view.ViewCompat.AccessibilityViewProperty: one accessibility property
// of a view (tagKey, valueType, contentChangeType, minSdk). From minSdk the platform holds it
// (getValue/setValue); below, a view tag does.
package unnamed;

import android.view.View;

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
}
