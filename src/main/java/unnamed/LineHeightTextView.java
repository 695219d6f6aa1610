/*
 * A text view that first applies a text appearance and then a line height taken from that
 * appearance style. The line height is applied only when a theme boolean allows it, which defaults
 * to on.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.dalneria.launcher.R;

public final class LineHeightTextView extends AppCompatTextViewBase {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public final void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        if (CoroutineDelays.getBooleanThemeAttr(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, ShapeAttrs.LINE_HEIGHT_ATTRS);
            // Style indices 2 and 4 are tried in that order, and the first one that resolves to a
            // non-negative size wins.
            int resolveDimensionPixelSize = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 2, 4);
            obtainStyledAttributes.recycle();
            // -1 means neither index held a size, so the current line height is left alone.
            if (resolveDimensionPixelSize >= 0) {
                setLineHeight(resolveDimensionPixelSize);
            }
        }
    }

    // Returns the first non-negative dimension among the given attributes, resolving theme references
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int... attrs) {
        int size;
        int length = attrs.length;
        int result = -1;
        // Stops at the first non-negative size, and an empty attrs list returns -1. For example,
        // index 2 gives -1 and index 4 gives 20, so the result is 20.
        for (int index = 0; index < length && result < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            // TypedValue.TYPE_ATTRIBUTE (2) holds a theme attribute id in data, so the size is
            // looked up in the theme instead of read directly.
            if (typedArray.getValue(attr, typedValue) && typedValue.type == 2) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                size = obtainStyledAttributes.getDimensionPixelSize(0, -1);
                obtainStyledAttributes.recycle();
            } else {
                size = typedArray.getDimensionPixelSize(attr, -1);
            }
            result = size;
        }
        return result;
    }
}
