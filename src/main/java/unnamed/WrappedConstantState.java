/*
 * Constant state that makes copies wrapped in WrappedDrawable. Each newDrawable variant creates a
 * new wrapper, fills it with a fresh drawable from the delegate state using the same resources and
 * theme arguments, and hooks the inner drawable to the wrapper's callback. Theme and configuration
 * queries go straight to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class WrappedConstantState extends Drawable.ConstantState {
    public final Drawable.ConstantState delegate;

    public WrappedConstantState(Drawable.ConstantState state) {
        this.delegate = state;
    }

    @Override
    public boolean canApplyTheme() {
        return this.delegate.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegate.getChangingConfigurations();
    }

    @Override
    public Drawable newDrawable() {
        WrappedDrawable mutableWrapper = new WrappedDrawable(null);
        mutableWrapper.wrapped = this.delegate.newDrawable();
        // Routes the inner drawable's invalidate and schedule calls to the wrapper's callback
        // object.
        mutableWrapper.wrapped.setCallback(mutableWrapper.callback);
        return mutableWrapper;
    }

    @Override
    public Drawable newDrawable(Resources resources) {
        WrappedDrawable mutableWrapper = new WrappedDrawable(null);
        mutableWrapper.wrapped = this.delegate.newDrawable(resources);
        mutableWrapper.wrapped.setCallback(mutableWrapper.callback);
        return mutableWrapper;
    }

    @Override
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        WrappedDrawable mutableWrapper = new WrappedDrawable(null);
        mutableWrapper.wrapped = this.delegate.newDrawable(resources, theme);
        mutableWrapper.wrapped.setCallback(mutableWrapper.callback);
        return mutableWrapper;
    }
}
