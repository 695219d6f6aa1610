// Stand-in for androidx.appcompat.widget.AppCompatBackgroundHelper: keeps a view's background tint
// (list and mode, from the backgroundTint attributes or set in code) and applies it to the
// background drawable whenever the view's state or background changes.
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import java.util.function.Consumer;

public final class BackgroundTintHelper {
    public static final int[] ATTRS = {android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};

    public final View view;
    public TintSpec tint;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        loadTint(this.view, attrs, ATTRS, 1, defStyleAttr, this::setTintList, this::setTintMode);
    }

    /** Reads the tint list (attribute first of styleable) and the tint mode (first + 1) into the setters. */
    static void loadTint(View view, AttributeSet attrs, int[] styleable, int first, int defStyleAttr,
            Consumer<ColorStateList> tintList, Consumer<PorterDuff.Mode> tintMode) {
        TypedArrayWrapper wrapper = TypedArrayWrapper.obtain(view.getContext(), attrs, styleable, defStyleAttr);
        TypedArray a = (TypedArray) wrapper.array;
        try {
            if (a.hasValue(first)) {
                tintList.accept(wrapper.getColorStateList(first));
            }
            if (a.hasValue(first + 1)) {
                tintMode.accept(TintModes.parse(a.getInt(first + 1, -1), null));
            }
        } finally {
            wrapper.recycle();
        }
    }

    public void setTintList(ColorStateList tintList) {
        if (this.tint == null) {
            this.tint = new TintSpec();
        }
        this.tint.tintList = tintList;
        this.tint.hasTintList = true;
        applySupportBackgroundTint();
    }

    public ColorStateList getSupportBackgroundTintList() {
        return this.tint != null ? this.tint.tintList : null;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        if (this.tint == null) {
            this.tint = new TintSpec();
        }
        this.tint.tintMode = tintMode;
        this.tint.hasTintMode = true;
        applySupportBackgroundTint();
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.tint != null ? this.tint.tintMode : null;
    }

    public void applySupportBackgroundTint() {
        Drawable background = this.view.getBackground();
        if (background != null && this.tint != null) {
            TintApplier.tintDrawable(background, this.tint, this.view.getDrawableState());
        }
    }

    /** A background set by resource keeps the tint set in code. */
    public void onSetBackgroundResourceInternal(int resId) {
        applySupportBackgroundTint();
    }

    /** A background drawable set directly drops the tint. */
    public void onSetBackgroundDrawable() {
        this.tint = null;
    }
}
