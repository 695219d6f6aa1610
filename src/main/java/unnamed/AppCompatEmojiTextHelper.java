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

    /**
     * Attribute index 14 defaults to true when absent. The array is recycled in finally, so it is
     * released even if reading fails, before the value is applied.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        TextView textView = this.textView;
        TypedArray obtainStyledAttributes = textView.getContext().obtainStyledAttributes(attributeSet, StyleableIds.attrsFrameExtra, i, 0);
        boolean z;
        try {
            z = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        updateEnabled(z);
    }

    /**
     * Each of these forwards to the delegate, which must be an AppUtils or the cast throws.
     */
    public final void updateEnabled(boolean z) {
        ((AppUtils) this.helper.delegate).setSelected(z);
    }

    public final void setEnabled(boolean z) {
        ((AppUtils) this.helper.delegate).setExpanded(z);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return ((AppUtils) this.helper.delegate).filterInputs(inputFilterArr);
    }
}
