/*
 * Abstract per-axis measurer whose subclasses report the start, end and size of views and of the
 * host along one axis, and shift children along it. The two constructors fill the same fields from
 * different hosts, each with its own starting focusedId and its own bounds object.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public abstract class OrientationHelper {
    public final Object host;
    public int focusedId;
    public final Object bounds;

    public OrientationHelper(OrientationLayoutManager layoutManager) {
        this.focusedId = Integer.MIN_VALUE;
        this.bounds = new Rect();
        this.host = layoutManager;
    }

    /**
     * Only codes 0 and 1 build an OrientationHelperImpl carrying that code; any other value goes
     * to Assertions.fail, after which null is returned.
     */
    public static OrientationHelper create(OrientationLayoutManager manager, int i) {
        if (i == 0) {
            return new OrientationHelperImpl(manager, 0);
        }
        if (i == 1) {
            return new OrientationHelperImpl(manager, 1);
        }
        Assertions.fail("invalid orientation");
        return null;
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getMeasurement();

    public abstract int getMode();

    public abstract int getStart();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getViewEnd(View view);

    public abstract int getViewStart(View view);

    public abstract void offsetChildren(int i);

    public OrientationHelper(Subscriber subscriber) {
        this.focusedId = 0;
        this.bounds = new ViewBounds();
        this.host = subscriber;
    }
}
