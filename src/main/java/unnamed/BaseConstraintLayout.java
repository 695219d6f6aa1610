/*
 * Abstract ConstraintLayout base that also implements LayoutContract and exposes one public
 * constant, set to zero in a static initializer.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * {@link ConstraintLayout} that implements {@link LayoutContract}.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    protected BaseConstraintLayout() {
        super(null);
    }
}
