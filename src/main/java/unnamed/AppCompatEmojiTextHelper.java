/*
 * Connects a TextView to a CallStateStore built around it. Enabled states and input filters are
 * forwarded to that store's delegate, which is cast to AppUtils on each call. loadFromAttributes
 * reads one styled boolean and passes it through updateEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class AppCompatEmojiTextHelper {
    public final CallStateStore helper;
    public final TextView textView;

    public AppCompatEmojiTextHelper(TextView textView) {
        this.textView = textView;
        this.helper = new CallStateStore(textView);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        TextView textView = this.textView;
        // Styled attribute index 14 defaults to true when the layout and style leave it unset; the
        // array is recycled in finally even if reading throws.
        TypedArray attributes = textView.getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrsFrameExtra, defStyleAttr, 0);
        boolean enabled;
        try {
            enabled = attributes.hasValue(14) ? attributes.getBoolean(14, true) : true;
        } finally {
            attributes.recycle();
        }
        updateEnabled(enabled);
    }

    public final void updateEnabled(boolean enabled) {
        ((AppUtils) this.helper.delegate).setSelected(enabled);
    }

    public final void setEnabled(boolean enabled) {
        ((AppUtils) this.helper.delegate).setExpanded(enabled);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return ((AppUtils) this.helper.delegate).filterInputs(inputFilterArr);
    }
}
