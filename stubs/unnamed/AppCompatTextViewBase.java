// Stand-in for androidx.appcompat.widget.AppCompatTextView: a TextView whose background and
// compound drawables take AppCompat tints.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * AppCompatTextView also handles auto-sizing, emoji support, text classification and compound
 * drawables set in code; this stub overrides none of these.
 */
public class AppCompatTextViewBase extends TextView {
    public final BackgroundTintHelper backgroundHelper;
    public final CompoundDrawablesTintHelper compoundHelper;

    public AppCompatTextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(ThemeInitializer.check(context), attrs, defStyleAttr);
        AppCompatThemeCheck.a(this, getContext());
        this.backgroundHelper = new BackgroundTintHelper(this);
        this.backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        this.compoundHelper = new CompoundDrawablesTintHelper(this);
        this.compoundHelper.loadFromAttributes(attrs, defStyleAttr);
        this.compoundHelper.applySupportCompoundDrawablesTint();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applySupportBackgroundTint();
        }
        if (this.compoundHelper != null) {
            this.compoundHelper.applySupportCompoundDrawablesTint();
        }
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (this.compoundHelper != null) {
            this.compoundHelper.onSetTextAppearance(context, resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundResourceInternal(resId);
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.onSetBackgroundDrawable();
        }
    }
}
