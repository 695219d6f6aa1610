// Stand-in for androidx.emoji2.viewsintegration.EmojiTextViewHelper.HelperInternal19 (wraps a
// TextView's transformation method and input filters so emoji go through EmojiCompatHolder); the
// app also names Toolbar's ExpandedActionViewMenuPresenter with it, whose only member
// called is expandedItem.
package unnamed;

import android.graphics.Rect;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * While selected, wraps the text view's transformation method and appends an emoji input filter;
 * when not selected, it removes both. Shown and typed text then goes through
 * EmojiCompatHolder.instance, and password transformations are never wrapped. With no instance
 * set, text passes through unchanged.
 */
public final class EmojiTextHelper {
    public final TextView textView;
    /** Whether emoji processing is on (EmojiTextViewHelper's enabled flag). */
    public boolean selected = true;
    /** The menu item whose action view the toolbar shows expanded, if any. */
    public MenuItemImpl expandedItem;

    public EmojiTextHelper(TextView textView) {
        this.textView = textView;
    }

    /** All-caps changed: the transformation method is wrapped again when it is set. */
    public void setExpanded(boolean allCaps) {
        if (allCaps && this.textView != null) {
            this.textView.setTransformationMethod(applyTransformationMethod(this.textView.getTransformationMethod()));
        }
    }

    public void setSelected(boolean enabled) {
        this.selected = enabled;
        if (this.textView != null) {
            this.textView.setTransformationMethod(applyTransformationMethod(this.textView.getTransformationMethod()));
            this.textView.setFilters(filterInputs(this.textView.getFilters()));
        }
    }

    public TransformationMethod applyTransformationMethod(TransformationMethod method) {
        if (this.selected) {
            if (method instanceof EmojiTransformation || method instanceof PasswordTransformationMethod) {
                return method;
            }
            return new EmojiTransformation(method);
        }
        return method instanceof EmojiTransformation ? ((EmojiTransformation) method).original : method;
    }

    public InputFilter[] filterInputs(InputFilter[] filters) {
        if (this.selected) {
            for (InputFilter filter : filters) {
                if (filter instanceof EmojiInputFilter) {
                    return filters;
                }
            }
            InputFilter[] out = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, out, 0, filters.length);
            out[filters.length] = new EmojiInputFilter();
            return out;
        }
        ArrayList<InputFilter> kept = new ArrayList<>();
        for (InputFilter filter : filters) {
            if (!(filter instanceof EmojiInputFilter)) {
                kept.add(filter);
            }
        }
        return kept.size() == filters.length ? filters : kept.toArray(new InputFilter[0]);
    }

    /** Runs the original transformation, then EmojiCompat processing. */
    public static final class EmojiTransformation implements TransformationMethod {
        public final TransformationMethod original;

        public EmojiTransformation(TransformationMethod original) {
            this.original = original;
        }

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            if (view.isInEditMode()) {
                return source;
            }
            CharSequence text = this.original != null ? this.original.getTransformation(source, view) : source;
            EmojiCompatHolder compat = EmojiCompatHolder.instance;
            return text != null && compat != null ? compat.process(text) : text;
        }

        @Override
        public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
            if (this.original != null) {
                this.original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
            }
        }
    }

    /** Processes typed or pasted text through EmojiCompat. */
    public static final class EmojiInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            EmojiCompatHolder compat = EmojiCompatHolder.instance;
            // Text typed before an instance is set stays unprocessed here, unlike AndroidX, which
            // processes the view's text again once loading finishes.
            if (compat == null || source == null) {
                return null;
            }
            CharSequence part = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
            CharSequence processed = compat.process(part);
            return processed == part ? null : processed;
        }
    }
}
