// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AAR not served): a ViewGroup
// that places each child from its constraints instead of running the linear solver. Horizontal:
// the child's left/start and right/end anchors (to the parent or to a sibling's left or right
// edge); vertical: top and bottom anchors (to the parent or a sibling's top or bottom edge), with
// the margins of the child. Anchored on both sides the child is centred by its bias, or with a 0dp
// size stretched between them; on one side it sits a margin away from it; on none at the
// padding start. Barriers (BarrierView) take the extreme edge of the views they reference. With
// wrap_content the parent's end edges are left out while measuring, and the size is the
// children's extent. Constraints come from layout XML by attribute name (app namespace) or are
// set on ConstraintLayout.LayoutParams.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BarrierView;
import unnamed.ChildLayoutParams;
import unnamed.HelperView;
import unnamed.SharedValueStore;

public class ConstraintLayout extends ViewGroup {
    // Values shared by the layouts of the app (read by ChildMeasurer).
    public static final SharedValueStore q = new SharedValueStore();

    // Optimization flags (OPTIMIZATION_STANDARD: direct resolution 1, cached measures 256).
    public int j = 257;

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOptimizationLevel(int level) {
        this.j = level;
        requestLayout();
    }

    public int getOptimizationLevel() {
        return this.j;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    // Resolved bounds of the children of the current pass, by child index.
    private int[] lefts = new int[0];
    private int[] tops = new int[0];
    private int[] rights = new int[0];
    private int[] bottoms = new int[0];

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        boolean wrapWidth = widthMode != MeasureSpec.EXACTLY;
        boolean wrapHeight = heightMode != MeasureSpec.EXACTLY;
        int width = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : widthSize;
        int height = heightMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE / 4 : heightSize;
        if (wrapWidth || wrapHeight) {
            // First pass with the parent's end edges left out: the children's extent.
            solve(width, height, wrapWidth, wrapHeight);
            int contentRight = getPaddingLeft();
            int contentBottom = getPaddingTop();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == View.GONE || child instanceof HelperView) {
                    continue;
                }
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                contentRight = Math.max(contentRight, this.rights[i] + params.rightMargin);
                contentBottom = Math.max(contentBottom, this.bottoms[i] + params.bottomMargin);
            }
            int wrappedWidth = Math.max(getSuggestedMinimumWidth(), contentRight + getPaddingRight());
            int wrappedHeight = Math.max(getSuggestedMinimumHeight(), contentBottom + getPaddingBottom());
            if (wrapWidth) {
                width = widthMode == MeasureSpec.AT_MOST ? Math.min(widthSize, wrappedWidth) : wrappedWidth;
            }
            if (wrapHeight) {
                height = heightMode == MeasureSpec.AT_MOST ? Math.min(heightSize, wrappedHeight) : wrappedHeight;
            }
        }
        solve(width, height, false, false);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (this.lefts.length != getChildCount() || r - l != getMeasuredWidth() || b - t != getMeasuredHeight()) {
            solve(r - l, b - t, false, false);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            child.layout(this.lefts[i], this.tops[i], this.rights[i], this.bottoms[i]);
        }
    }

    private int indexOfId(int id) {
        if (id == View.NO_ID) {
            return -1;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Measures and places every child in a width x height parent; a parent end edge that is
     * "open" (wrapping) counts as unresolved, so children anchored to it act as start-anchored.
     */
    private void solve(int width, int height, boolean openRight, boolean openBottom) {
        int count = getChildCount();
        this.lefts = new int[count];
        this.tops = new int[count];
        this.rights = new int[count];
        this.bottoms = new int[count];
        boolean[] doneX = new boolean[count];
        boolean[] doneY = new boolean[count];
        int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == View.GONE || child instanceof HelperView) {
                continue;
            }
            child.measure(childSpec(params.width, contentWidth - params.leftMargin - params.rightMargin, openRight),
                    childSpec(params.height, contentHeight - params.topMargin - params.bottomMargin, openBottom));
        }
        // Each pass resolves what its anchors allow; count passes resolve any acyclic graph.
        for (int pass = 0; pass <= count; pass++) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                if (!doneX[i]) {
                    doneX[i] = resolveAxis(i, child, true, width, openRight, doneX);
                    progress |= doneX[i];
                }
                if (!doneY[i]) {
                    doneY[i] = resolveAxis(i, child, false, height, openBottom, doneY);
                    progress |= doneY[i];
                }
            }
            if (!progress) {
                break;
            }
        }
        // Anything left in a cycle sits at the padding start.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (!doneX[i]) {
                place(i, child, true, getPaddingLeft() + params.leftMargin, -1);
            }
            if (!doneY[i]) {
                place(i, child, false, getPaddingTop() + params.topMargin, -1);
            }
        }
    }

    private static int childSpec(int dimension, int available, boolean open) {
        available = Math.max(0, available);
        if (dimension >= 0) {
            return MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && !open) {
            return MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
    }

    /** Edge value of an anchor target (side 0 = start edge, 1 = end edge), or MIN_VALUE if unresolved. */
    private int targetEdge(int targetId, int side, boolean horizontal, int size, boolean open, boolean[] done) {
        if (targetId == LayoutParams.PARENT_ID) {
            if (side == 0) {
                return horizontal ? getPaddingLeft() : getPaddingTop();
            }
            if (open) {
                return Integer.MIN_VALUE;
            }
            return horizontal ? size - getPaddingRight() : size - getPaddingBottom();
        }
        int index = indexOfId(targetId);
        if (index < 0) {
            // A missing target is treated as the parent's edge, as ConstraintLayout does.
            return targetEdge(LayoutParams.PARENT_ID, side, horizontal, size, open, done);
        }
        if (!done[index]) {
            return Integer.MIN_VALUE;
        }
        if (horizontal) {
            return side == 0 ? this.lefts[index] : this.rights[index];
        }
        return side == 0 ? this.tops[index] : this.bottoms[index];
    }

    private boolean resolveAxis(int index, View child, boolean horizontal, int size, boolean open, boolean[] done) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        if (child instanceof BarrierView) {
            return resolveBarrier(index, (BarrierView) child, horizontal, done);
        }
        int startTarget;
        int startSide;
        int endTarget;
        int endSide;
        int startMargin;
        int endMargin;
        float bias;
        if (horizontal) {
            startTarget = params.leftToLeft != LayoutParams.UNSET ? params.leftToLeft : params.leftToRight;
            startSide = params.leftToLeft != LayoutParams.UNSET ? 0 : 1;
            endTarget = params.rightToRight != LayoutParams.UNSET ? params.rightToRight : params.rightToLeft;
            endSide = params.rightToRight != LayoutParams.UNSET ? 1 : 0;
            startMargin = params.leftMargin;
            endMargin = params.rightMargin;
            bias = params.horizontalBias;
        } else {
            startTarget = params.topToTop != LayoutParams.UNSET ? params.topToTop : params.topToBottom;
            startSide = params.topToTop != LayoutParams.UNSET ? 0 : 1;
            endTarget = params.bottomToBottom != LayoutParams.UNSET ? params.bottomToBottom : params.bottomToTop;
            endSide = params.bottomToBottom != LayoutParams.UNSET ? 1 : 0;
            startMargin = params.topMargin;
            endMargin = params.bottomMargin;
            bias = params.verticalBias;
        }
        if (child.getVisibility() == View.GONE) {
            // A gone child is a point at its start anchor; margins do not count.
            startMargin = 0;
            endMargin = 0;
        }
        int measured = child.getVisibility() == View.GONE ? 0 : horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
        int dimension = horizontal ? params.width : params.height;
        int startEdge = startTarget == LayoutParams.UNSET ? Integer.MIN_VALUE
                : targetEdge(startTarget, startSide, horizontal, size, open, done);
        int endEdge = endTarget == LayoutParams.UNSET ? Integer.MIN_VALUE
                : targetEdge(endTarget, endSide, horizontal, size, open, done);
        boolean endOpen = endTarget == LayoutParams.PARENT_ID && open;
        if (startTarget != LayoutParams.UNSET && startEdge == Integer.MIN_VALUE) {
            return false;
        }
        if (endTarget != LayoutParams.UNSET && endEdge == Integer.MIN_VALUE && !endOpen) {
            return false;
        }
        if (startEdge != Integer.MIN_VALUE && endEdge != Integer.MIN_VALUE) {
            int from = startEdge + startMargin;
            int to = endEdge - endMargin;
            if (dimension == 0 && child.getVisibility() != View.GONE) {
                // 0dp (match constraint): stretched between the anchors.
                int stretched = Math.max(0, to - from);
                remeasure(child, horizontal, stretched);
                place(index, child, horizontal, from, stretched);
                return true;
            }
            int offset = (int) ((to - from - measured) * bias + 0.5f);
            if (to - from - measured < 0) {
                offset = (int) ((to - from - measured) * bias);
            }
            place(index, child, horizontal, from + offset, measured);
            return true;
        }
        if (startEdge != Integer.MIN_VALUE) {
            place(index, child, horizontal, startEdge + startMargin, measured);
            return true;
        }
        if (endEdge != Integer.MIN_VALUE) {
            place(index, child, horizontal, endEdge - endMargin - measured, measured);
            return true;
        }
        place(index, child, horizontal, (horizontal ? getPaddingLeft() : getPaddingTop()) + startMargin, measured);
        return true;
    }

    private void remeasure(View child, boolean horizontal, int size) {
        int exact = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (horizontal) {
            child.measure(exact, MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
        } else {
            child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY), exact);
        }
    }

    private void place(int index, View child, boolean horizontal, int start, int size) {
        if (size < 0) {
            size = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
        }
        if (horizontal) {
            this.lefts[index] = start;
            this.rights[index] = start + size;
        } else {
            this.tops[index] = start;
            this.bottoms[index] = start + size;
        }
    }

    // A barrier sits at the extreme edge of its referenced views, on its own axis only.
    private boolean resolveBarrier(int index, BarrierView barrier, boolean horizontal, boolean[] done) {
        int type = barrier.getType();
        boolean barrierHorizontal = type == 0 || type == 1 || type == 5 || type == 6;
        boolean takeMin = type == 0 || type == 2 || type == 5;
        if (horizontal != barrierHorizontal) {
            place(index, barrier, horizontal, horizontal ? getPaddingLeft() : getPaddingTop(), 0);
            return true;
        }
        int value = takeMin ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        boolean any = false;
        for (int id : barrier.getReferencedIds()) {
            int ref = indexOfId(id);
            if (ref < 0) {
                continue;
            }
            View view = getChildAt(ref);
            if (view.getVisibility() == View.GONE && !(barrier.params != null && barrier.getAllowsGoneWidget())) {
                continue;
            }
            if (!done[ref]) {
                return false;
            }
            int edge = horizontal ? (takeMin ? this.lefts[ref] : this.rights[ref]) : (takeMin ? this.tops[ref] : this.bottoms[ref]);
            value = takeMin ? Math.min(value, edge) : Math.max(value, edge);
            any = true;
        }
        if (!any) {
            value = horizontal ? getPaddingLeft() : getPaddingTop();
        }
        // BarrierView leaves params unset until given one: no margin then.
        int margin = barrier.params == null ? 0 : barrier.getMargin();
        int position = value + (takeMin ? -margin : margin);
        place(index, barrier, horizontal, position, 0);
        return true;
    }

    /** A child's constraints; see ChildLayoutParams for the fields and the XML attributes read. */
    public static class LayoutParams extends ChildLayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
