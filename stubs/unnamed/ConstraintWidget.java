// Stand-in for androidx.constraintlayout.core.widgets.ConstraintWidget: a child's size, position,
// anchors and resolution state as the direct resolution code (AppUtils) and ChildMeasurer use
// them. Concrete widgets are LayoutWidgets (through Widget, the anchors' owner type). Dimension
// behaviours: FIXED 1, WRAP_CONTENT 2, MATCH_CONSTRAINT 3, MATCH_PARENT 4; anchor types: LEFT 2,
// TOP 3, RIGHT 4, BOTTOM 5, BASELINE 6, CENTER 7, CENTER_X 8, CENTER_Y 9.
package unnamed;

import android.view.View;

public abstract class ConstraintWidget {
    public static final int FIXED = 1;
    public static final int WRAP_CONTENT = 2;
    public static final int MATCH_CONSTRAINT = 3;
    public static final int MATCH_PARENT = 4;
    public static final int ANCHOR_LEFT = 2;
    public static final int ANCHOR_TOP = 3;
    public static final int ANCHOR_RIGHT = 4;
    public static final int ANCHOR_BOTTOM = 5;
    public static final int ANCHOR_BASELINE = 6;
    public static final int ANCHOR_CENTER = 7;
    public static final int ANCHOR_CENTER_X = 8;
    public static final int ANCHOR_CENTER_Y = 9;

    public final WidgetAnchor left;
    public final WidgetAnchor top;
    public final WidgetAnchor right;
    public final WidgetAnchor bottom;
    public final WidgetAnchor baseline;
    public final WidgetAnchor center;
    public final WidgetAnchor centerX;
    public final WidgetAnchor centerY;

    public ConstraintWidget parent;
    public View view;
    public String debugName;
    public int X;
    public int Y;
    public int width;
    public int height;
    public int visibility = View.VISIBLE;
    public float horizontalBiasPercent = 0.5f;
    public float verticalBiasPercent = 0.5f;
    public final int[] listDimensionBehaviors = {FIXED, FIXED};
    public int matchConstraintDefaultWidth;
    public int matchConstraintDefaultHeight;
    public int matchConstraintMinWidth;
    public int matchConstraintMaxWidth;
    public int matchConstraintMinHeight;
    public int matchConstraintMaxHeight;
    public int minWidth;
    /**
     * Here maxWidth and maxHeight start at 0, while the library ConstraintWidget's maximum
     * dimensions start at Integer.MAX_VALUE.
     */
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public float dimensionRatio;
    public boolean horizontalSolvingPassDone;
    public boolean verticalSolvingPassDone;
    public boolean measureRequested = true;
    public boolean hasBaseline;
    public int baselineDistance;
    public boolean resolvedBaseline;
    public boolean resolvedHorizontal;
    public boolean resolvedVertical;
    public int horizontalGroup = -1;
    public int verticalGroup = -1;
    public int lastWidthSpec;
    public int lastHeightSpec;

    protected ConstraintWidget() {
        // Every instance must also be a Widget, because any other subclass fails this cast with
        // ClassCastException, unlike the library ConstraintWidget, which is concrete and owns its
        // anchors directly.
        Widget self = (Widget) this;
        this.left = new WidgetAnchor(self, ANCHOR_LEFT);
        this.top = new WidgetAnchor(self, ANCHOR_TOP);
        this.right = new WidgetAnchor(self, ANCHOR_RIGHT);
        this.bottom = new WidgetAnchor(self, ANCHOR_BOTTOM);
        this.baseline = new WidgetAnchor(self, ANCHOR_BASELINE);
        this.center = new WidgetAnchor(self, ANCHOR_CENTER);
        this.centerX = new WidgetAnchor(self, ANCHOR_CENTER_X);
        this.centerY = new WidgetAnchor(self, ANCHOR_CENTER_Y);
    }

    public WidgetAnchor getAnchor(int type) {
        switch (type) {
            case ANCHOR_LEFT:
                return this.left;
            case ANCHOR_TOP:
                return this.top;
            case ANCHOR_RIGHT:
                return this.right;
            case ANCHOR_BOTTOM:
                return this.bottom;
            case ANCHOR_BASELINE:
                return this.baseline;
            case ANCHOR_CENTER:
                return this.center;
            case ANCHOR_CENTER_X:
                return this.centerX;
            case ANCHOR_CENTER_Y:
                return this.centerY;
            default:
                return null;
        }
    }

    /** Width; a gone widget has none. */
    public int getWidth() {
        return this.visibility == View.GONE ? 0 : this.width;
    }

    public int getHeight() {
        return this.visibility == View.GONE ? 0 : this.height;
    }

    /** Height even when gone. */
    public int getRawHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = Math.max(width, this.minWidth);
    }

    public void setHeight(int height) {
        this.height = Math.max(height, this.minHeight);
    }

    public int getYPosition() {
        return this.Y;
    }

    public void setYPosition(int y) {
        this.Y = y;
    }

    public boolean isMeasureRequested() {
        return this.measureRequested && this.visibility != View.GONE;
    }

    public void setFinalHorizontal(int left, int right) {
        if (this.resolvedHorizontal) {
            return;
        }
        this.left.setFinalValue(left);
        this.right.setFinalValue(right);
        this.X = left;
        this.width = right - left;
        this.resolvedHorizontal = true;
    }

    public void setFinalVertical(int top, int bottom) {
        if (this.resolvedVertical) {
            return;
        }
        this.top.setFinalValue(top);
        this.bottom.setFinalValue(bottom);
        this.Y = top;
        this.height = bottom - top;
        if (this.hasBaseline) {
            this.baseline.setFinalValue(top + this.baselineDistance);
        }
        this.resolvedVertical = true;
    }

    public boolean isResolvedHorizontally() {
        return this.resolvedHorizontal || (this.left.hasFinalValue && this.right.hasFinalValue);
    }

    public boolean isResolvedVertically() {
        return this.resolvedVertical || (this.top.hasFinalValue && this.bottom.hasFinalValue);
    }

    public boolean isWidthResolved() {
        return isResolvedHorizontally();
    }

    public boolean isHeightResolved() {
        return isResolvedVertically();
    }

    public boolean isInHorizontalChain() {
        return (this.left.target != null && this.left.target.target == this.left)
                || (this.right.target != null && this.right.target.target == this.right);
    }

    public boolean isInVerticalChain() {
        return (this.top.target != null && this.top.target.target == this.top)
                || (this.bottom.target != null && this.bottom.target.target == this.bottom);
    }

    /** Whether the widget is held on fewer than two sides along the axis (0 horizontal). */
    public boolean hasDanglingDimension(int orientation) {
        if (orientation == 0) {
            return (this.left.target != null ? 1 : 0) + (this.right.target != null ? 1 : 0) < 2;
        }
        return (this.top.target != null ? 1 : 0) + (this.bottom.target != null ? 1 : 0) + (this.baseline.target != null ? 1 : 0) < 2;
    }

    /** Whether both anchor targets on the axis are resolved and leave at least size between them. */
    public boolean hasResolvedTargets(int orientation, int size) {
        WidgetAnchor start = orientation == 0 ? this.left : this.top;
        WidgetAnchor end = orientation == 0 ? this.right : this.bottom;
        if (start.target != null && start.target.hasFinalValue && end.target != null && end.target.hasFinalValue) {
            return (end.target.getFinalValue() - end.getMargin()) - (start.target.getFinalValue() + start.getMargin()) >= size;
        }
        return false;
    }

    @Override
    public String toString() {
        // When debugName is null this falls back to the class's simple name, and it leaves out the
        // library's "type:" and "id:" prefixes.
        return (this.debugName != null ? this.debugName : getClass().getSimpleName()) + " (" + this.X + ", " + this.Y + ") - (" + this.width + " x " + this.height + ")";
    }
}
