// Stand-in for androidx.recyclerview.widget.OrientationHelper, the
// superclass of OrientationHelperImpl: b = the layout manager, c = a scratch Rect, and the
// abstract methods b()..o(), to which OrientationHelper's named methods are bridged.
package unnamed;

import android.view.View;

public abstract class OrientationHelperBase extends OrientationMetrics {
    public final Object b;
    public final Object c;

    public OrientationHelperBase(OrientationLayoutManager layoutManager) {
        super(layoutManager);
        this.b = this.host;
        this.c = this.bounds;
    }

    /** getDecoratedEnd */
    public abstract int b(View view);

    /** getDecoratedMeasurement */
    public abstract int c(View view);

    /** getDecoratedMeasurementInOther */
    public abstract int d(View view);

    /** getDecoratedStart */
    public abstract int e(View view);

    /** getEnd */
    public abstract int f();

    /** getEndAfterPadding */
    public abstract int g();

    /** getEndPadding */
    public abstract int h();

    /** getMode */
    public abstract int i();

    /** getModeInOther */
    public abstract int j();

    /** getStartAfterPadding */
    public abstract int k();

    /** getTotalSpace */
    public abstract int l();

    /** getTransformedEndWithDecoration */
    public abstract int m(View view);

    /** getTransformedStartWithDecoration */
    public abstract int n(View view);

    /** offsetChildren */
    public abstract void o(int amount);

    @Override
    public int getDecoratedEnd(View view) {
        return b(view);
    }

    @Override
    public int getDecoratedMeasurement(View view) {
        return b(view) - e(view);
    }

    @Override
    public int getDecoratedMeasurementInOther(View view) {
        return d(view);
    }

    @Override
    public int getDecoratedStart(View view) {
        return e(view);
    }

    @Override
    public int getEnd() {
        return f();
    }

    @Override
    public int getEndAfterPadding() {
        return g();
    }

    @Override
    public int getMeasurement() {
        return f();
    }

    @Override
    public int getMode() {
        return i();
    }

    /** The layout manager's own origin: 0 in its coordinates. */
    @Override
    public int getStart() {
        return 0;
    }

    @Override
    public int getStartAfterPadding() {
        return k();
    }

    @Override
    public int getTotalSpace() {
        return l();
    }

    @Override
    public int getViewEnd(View view) {
        return m(view);
    }

    @Override
    public int getViewStart(View view) {
        return n(view);
    }

    @Override
    public void offsetChildren(int amount) {
        o(amount);
    }
}
