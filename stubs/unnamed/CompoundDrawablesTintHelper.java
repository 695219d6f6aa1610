// Stand-in for androidx.appcompat.widget.AppCompatTextHelper (its compound-drawable tint and
// text-appearance parts): tints a TextView's compound drawables and applies all-caps from a text
// appearance.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public final class CompoundDrawablesTintHelper {
    public static final int[] ATTRS = {android.R.attr.drawableTint, android.R.attr.drawableTintMode};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAllCaps};

    public final TextView view;
    public TintSpec tint;

    public CompoundDrawablesTintHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        BackgroundTintHelper.loadTint(this.view, attrs, ATTRS, 0, defStyleAttr, this::setTintList, this::setTintMode);
    }

    public void setTintList(ColorStateList tintList) {
        if (this.tint == null) {
            this.tint = new TintSpec();
        }
        this.tint.tintList = tintList;
        this.tint.hasTintList = tintList != null;
    }

    public ColorStateList getTintList() {
        return this.tint != null ? this.tint.tintList : null;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.tint == null) {
            this.tint = new TintSpec();
        }
        this.tint.tintMode = tintMode;
        this.tint.hasTintMode = tintMode != null;
    }

    public PorterDuff.Mode getTintMode() {
        return this.tint != null ? this.tint.tintMode : null;
    }

    public void applySupportCompoundDrawablesTint() {
        if (this.tint == null) {
            return;
        }
        int[] state = this.view.getDrawableState();
        for (Drawable drawable : this.view.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                TintApplier.tintDrawable(drawable, this.tint, state);
            }
        }
        for (Drawable drawable : this.view.getCompoundDrawables()) {
            if (drawable != null) {
                TintApplier.tintDrawable(drawable, this.tint, state);
            }
        }
    }

    /**
     * Only all-caps is applied here, while AppCompatTextHelper also applies the text appearance's
     * font and typeface style.
     */
    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, TEXT_APPEARANCE_ATTRS);
        try {
            if (a.hasValue(0)) {
                this.view.setAllCaps(a.getBoolean(0, false));
            }
        } finally {
            a.recycle();
        }
    }
}
