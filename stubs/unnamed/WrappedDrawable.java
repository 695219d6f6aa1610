// Stand-in for androidx.core.graphics.drawable.WrappedDrawableApi21: a drawable that draws and
// forwards everything to the drawable it wraps (wrapped), which reports back through callback
// (this wrapper), so its invalidations reach whoever hosts the wrapper.
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Members not overridden here, such as setDither, jumpToCurrentState, setHotspot and getOutline,
 * keep Drawable's defaults; androidx's wrapper forwards them to the wrapped drawable.
 */
public class WrappedDrawable extends Drawable implements Drawable.Callback {
    public Drawable wrapped;
    public final Drawable.Callback callback = this;

    public WrappedDrawable(Drawable drawable) {
        this.wrapped = drawable;
        if (drawable != null) {
            // Unlike androidx, the wrapped drawable's visibility, state, level and bounds are not
            // copied onto the wrapper here.
            drawable.setCallback(this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (wrapped != null) {
            wrapped.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (wrapped != null) {
            wrapped.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (wrapped != null) {
            wrapped.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (wrapped != null) {
            wrapped.setColorFilter(colorFilter);
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        return wrapped != null ? wrapped.getOpacity() : android.graphics.PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isStateful() {
        return wrapped != null && wrapped.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        boolean changed = super.setState(stateSet);
        return wrapped != null ? wrapped.setState(stateSet) || changed : changed;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        if (wrapped != null) {
            wrapped.setTintList(tint);
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        if (wrapped != null) {
            wrapped.setTintMode(tintMode);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return wrapped != null ? wrapped.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return wrapped != null ? wrapped.getIntrinsicHeight() : -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return wrapped != null ? wrapped.getPadding(padding) : super.getPadding(padding);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        return wrapped != null ? wrapped.setVisible(visible, restart) || changed : changed;
    }

    @Override
    protected boolean onLevelChange(int level) {
        return wrapped != null && wrapped.setLevel(level);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
