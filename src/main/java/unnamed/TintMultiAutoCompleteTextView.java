/*
 * Extends MultiAutoCompleteTextView with tinting of the background and compound drawables,
 * emoji-aware key listeners and input connections, and a drop-down background taken from
 * popupBackground. The constructor reads the attributes once into three helpers. Later overrides
 * forward drawable, state, appearance and background changes to those helpers, so the tints are
 * reapplied after each change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.MultiAutoCompleteTextView;

import com.dalneria.launcher.R;

/**
 * MultiAutoCompleteTextView 的兼容版：支持背景与复合图标着色、emoji 输入以及
 * popupBackground 下拉背景。
 */
public final class TintMultiAutoCompleteTextView extends MultiAutoCompleteTextView {

    public final BackgroundTintHelper backgroundHelper;
    public final CompoundDrawablesTintHelper compoundHelper;
    public final GradientColors emojiHelper;

    public static final int[] ATTRS = new int[]{android.R.attr.popupBackground};

    public TintMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        // autoCompleteTextViewStyle is the default style attribute here and for every helper
        // below, so they all resolve the same themed values.
        super(context, attrs, R.attr.autoCompleteTextViewStyle);
        ThemeInitializer.check(context);
        AppCompatThemeCheck.a(this, getContext());
        CityViewHolder a = CityViewHolder.obtainStyledAttributes(getContext(), attrs, ATTRS, R.attr.autoCompleteTextViewStyle);
        // Index 0 is popupBackground, the only entry in ATTRS; the drop-down background is set
        // only when that attribute is present, and the attribute array is recycled right after.
        if (((TypedArray) a.typedArray).hasValue(0)) {
            setDropDownBackgroundDrawable(a.getDrawable(0));
        }
        a.recycle();

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);

        compoundHelper = new CompoundDrawablesTintHelper(this);
        compoundHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);
        // Applied once here so that drawables set from XML are tinted before any state change.
        compoundHelper.applySupportCompoundDrawablesTint();

        emojiHelper = new GradientColors(this, 6);
        emojiHelper.loadFromAttributes(attrs, R.attr.autoCompleteTextViewStyle);

        KeyListener keyListener = getKeyListener();
        boolean isNumberKeyListener = keyListener instanceof NumberKeyListener;
        // Number key listeners are left unwrapped.
        if (!isNumberKeyListener) {
            // TextView.setKeyListener resets focusability, clickability and the input type, so
            // these are captured before the listener is replaced and restored afterwards.
            boolean focusable = isFocusable();
            boolean clickable = isClickable();
            boolean longClickable = isLongClickable();
            int inputType = getInputType();
            KeyListener newListener = emojiHelper.wrapKeyListener(keyListener);
            // Nothing is reset when the helper returns the same listener.
            if (newListener != keyListener) {
                super.setKeyListener(newListener);
                setRawInputType(inputType);
                setFocusable(focusable);
                setClickable(clickable);
                setLongClickable(longClickable);
            }
        }
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        // These null checks are needed because the superclass constructor can call these overrides
        // before the final helper fields are assigned.
        if (backgroundHelper != null) {
            backgroundHelper.applySupportBackgroundTint();
        }
        if (compoundHelper != null) {
            compoundHelper.applySupportCompoundDrawablesTint();
        }
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintList(tint);
        }
    }

    public ColorStateList getSupportBackgroundTintList() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintList() : null;
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setTintMode(tintMode);
        }
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null ? backgroundHelper.getSupportBackgroundTintMode() : null;
    }

    public void setEmojiCompatEnabled(final boolean enabled) {
        emojiHelper.setEnabled(enabled);
    }

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection superConnection = super.onCreateInputConnection(outAttrs);
        // The connection is bound with the editor info before the emoji helper wraps it, and the
        // framework receives the wrapped connection.
        CornerTreatmentFactory.bindInputConnection(outAttrs, superConnection, this);
        return emojiHelper.onCreateInputConnection(superConnection, outAttrs);
    }

    @Override
    public void setKeyListener(KeyListener keyListener) {
        // Every listener set after construction is passed to wrapKeyListener before it reaches
        // TextView.
        keyListener = emojiHelper.wrapKeyListener(keyListener);
        super.setKeyListener(keyListener);
    }

    public void setSupportCompoundDrawablesTintList(ColorStateList tint) {
        compoundHelper.setTintList(tint);
        // Reapplied right away so the new tint shows without waiting for a state change.
        compoundHelper.applySupportCompoundDrawablesTint();
    }

    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundHelper.getTintList();
    }

    public void setSupportCompoundDrawablesTintMode(PorterDuff.Mode tintMode) {
        compoundHelper.setTintMode(tintMode);
        compoundHelper.applySupportCompoundDrawablesTint();
    }

    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundHelper.getTintMode();
    }

    @Override
    public final void setCompoundDrawables(Drawable start, Drawable top,
                                     Drawable end, Drawable bottom) {
        super.setCompoundDrawables(start, top, end, bottom);
        if (compoundHelper != null) {
            compoundHelper.applySupportCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(Drawable start, Drawable top,
                                             Drawable end, Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);
        if (compoundHelper != null) {
            compoundHelper.applySupportCompoundDrawablesTint();
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resid) {
        super.setTextAppearance(context, resid);
        if (compoundHelper != null) {
            // Forwards the appearance resource to the compound helper after the framework has
            // applied it.
            compoundHelper.onSetTextAppearance(context, resid);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) {
            // Notifies the background helper with the resource id after the framework has set the
            // new background.
            backgroundHelper.onSetBackgroundResourceInternal(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setDropDownBackgroundResource(int id) {
        // Loads the resource through LauncherHelpers.getCompatDrawable and reuses
        // setDropDownBackgroundDrawable, instead of the framework's own resource lookup.
        setDropDownBackgroundDrawable(LauncherHelpers.getCompatDrawable(getContext(), id));
    }
}
