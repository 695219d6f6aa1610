/*
 * Manages the optional tick-mark drawable of a CompatSeekBar. loadFromAttributes reads the thumb,
 * the tick mark and the tint settings from the seek bar style. applyTickTint applies any recorded
 * tint to a mutated tick mark, and drawTickMarks paints one mark at each step of the track. The
 * drawable and the tint fields are state shared by all three: loading writes them, tinting reads
 * and updates them, and drawing reads the drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalneria.launcher.R;

public final class TickMarkHelper extends GradientColors {
    public final CompatSeekBar seekBar;
    public Drawable tickMark;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * The flags record that a tint was given in attributes, so a null list or mode is still
     * applied once its flag is set.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public TickMarkHelper(CompatSeekBar seekBar) {
        super(0, seekBar);
        this.seekBar = seekBar;
    }

    public final void applyTickTint() {
        Drawable drawable = this.tickMark;
        if (drawable != null && (this.hasTickMarkTint || this.hasTickMarkTintMode)) {
            // mutate() keeps tinting from changing other drawables that share the same constant
            // state.
            this.tickMark = drawable.mutate();
            if (this.hasTickMarkTint) {
                this.tickMark.setTintList(this.tickMarkTintList);
            }
            if (this.hasTickMarkTintMode) {
                this.tickMark.setTintMode(this.tickMarkTintMode);
            }
            // A stateful tinted drawable needs the seek bar's current state to pick its color.
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            CompatSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            // With max 0 or 1, no marks are drawn at all.
            if (max > 1) {
                int intrinsicWidth = this.tickMark.getIntrinsicWidth();
                int intrinsicHeight = this.tickMark.getIntrinsicHeight();
                int halfHeight = 1;
                // A negative intrinsic size, meaning none, falls back to a half-size of 1, which
                // gives a 2-pixel mark on that axis.
                int halfWidth = intrinsicWidth >= 0 ? intrinsicWidth / 2 : 1;
                if (intrinsicHeight >= 0) {
                    halfHeight = intrinsicHeight / 2;
                }
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                float width = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
                // Marks run from 0 to max, giving max + 1 marks: a 300-pixel track with max 3
                // gives spacing 100 and marks at 0, 100, 200 and 300, centred vertically.
                float spacing = width / ((float) max);
                // restoreToCount undoes the padding offset and every per-tick translate, so later
                // drawing on the canvas is not shifted.
                int save = canvas.save();
                canvas.translate((float) seekBar.getPaddingLeft(), (float) (seekBar.getHeight() / 2));
                for (int tick = 0; tick <= max; tick++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                canvas.restoreToCount(save);
            }
        }
    }

    @Override
    public final void loadFromAttributes(AttributeSet attributeSet, int ignoredDefStyleAttr) {
        // The caller's defStyleAttr is ignored; the seekBarStyle attribute is always used.
        int defStyleAttr = R.attr.seekBarStyle;
        super.loadFromAttributes(attributeSet, defStyleAttr);
        CompatSeekBar seekBar = this.seekBar;
        Context context = seekBar.getContext();
        int[] styleable = StyleableIds.attrsGroupG;
        CityViewHolder tintArray = CityViewHolder.obtain(context, attributeSet, styleable, defStyleAttr);
        TypedArray typedArray = (TypedArray) tintArray.second;
        ViewAttributes.saveAttributeData(seekBar, seekBar.getContext(), styleable, attributeSet, (TypedArray) tintArray.second, defStyleAttr);
        Drawable thumb = tintArray.getDrawableIfKnown(0);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }
        Drawable tickMarkDrawable = tintArray.getDrawable(1);
        Drawable drawable = this.tickMark;
        // Detaching the old drawable stops it from invalidating the seek bar after it is replaced.
        if (drawable != null) {
            drawable.setCallback((Drawable.Callback) null);
        }
        this.tickMark = tickMarkDrawable;
        if (tickMarkDrawable != null) {
            tickMarkDrawable.setCallback(seekBar);
            tickMarkDrawable.setLayoutDirection(seekBar.getLayoutDirection());
            if (tickMarkDrawable.isStateful()) {
                tickMarkDrawable.setState(seekBar.getDrawableState());
            }
            // This pass uses whatever tint fields were already set; the pass at the end applies
            // the tint read below.
            applyTickTint();
        }
        seekBar.invalidate();
        if (typedArray.hasValue(3)) {
            // Index 3 holds the tint mode, parsed with the current mode as the fallback; index 2
            // holds the tint list.
            this.tickMarkTintMode = TintModes.parse(typedArray.getInt(3, -1), this.tickMarkTintMode);
            this.hasTickMarkTintMode = true;
        }
        if (typedArray.hasValue(2)) {
            this.tickMarkTintList = tintArray.getColorStateList(2);
            this.hasTickMarkTint = true;
        }
        // The array is recycled before the final pass, which reads only values already copied into
        // fields.
        tintArray.recycle();
        applyTickTint();
    }
}
