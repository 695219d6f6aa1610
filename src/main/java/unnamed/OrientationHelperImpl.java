/*
 * Answers size and position questions about an OrientationLayoutManager along one axis, so layout
 * code can treat horizontal and vertical the same way. Each method switches on orientation: 0
 * selects the horizontal reading (left, right, width, left and right padding) and every other
 * value selects the vertical one. The layout manager is read through the inherited field b. m and
 * n reuse the inherited Rect c as a scratch buffer and read their result straight out of it before
 * returning.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * 按方向读取 OrientationLayoutManager 的尺寸、内边距与子视图位置。
 */
public final class OrientationHelperImpl extends OrientationHelperBase {

    // 0 为水平方向，其他值为垂直方向
    public final int orientation;

    public OrientationHelperImpl(OrientationLayoutManager layoutManager, int orientation) {
        super(layoutManager);
        // orientation is final, so one instance always reads the same axis; a different axis needs
        // a new helper.
        this.orientation = orientation;
    }

    /** getDecoratedRight / getDecoratedBottom 加对应外边距。 */
    @Override
    public final int b(View view) {
        switch (orientation) {
            case 0: {
                // Layout params must be RecyclerLayoutParams or the cast throws ClassCastException; the same holds
                // in every view method here.
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // Example: a decorated right of 300 with rightMargin 8 gives 308.
                return OrientationLayoutManager.getDecoratedRight(view) + params.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                return OrientationLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
            }
        }
    }

    /** 本方向：getDecoratedLeft / getDecoratedTop 加两侧外边距。 */
    @Override
    public final int c(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // Unlike b, this adds both margins to the start coordinate, so a decorated left of
                // 40 with margins of 8 and 12 gives 60.
                return OrientationLayoutManager.getDecoratedLeft(view) + params.leftMargin + params.rightMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                return OrientationLayoutManager.getDecoratedTop(view) + params.topMargin + params.bottomMargin;
            }
        }
    }

    /** 另一方向：getDecoratedTop / getDecoratedLeft 加两侧外边距。 */
    @Override
    public final int d(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // Cross-axis counterpart of c: a horizontal helper reads the top here, plus the
                // top and bottom margins.
                return OrientationLayoutManager.getDecoratedTop(view) + params.topMargin + params.bottomMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                return OrientationLayoutManager.getDecoratedLeft(view) + params.leftMargin + params.rightMargin;
            }
        }
    }

    /** getViewLeft / getViewTop 减去起始外边距。 */
    @Override
    public final int e(View view) {
        switch (orientation) {
            case 0: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                // Subtracting the start margin moves the edge outward, so a left of 40 with
                // leftMargin 8 gives 32.
                return OrientationLayoutManager.getViewLeft(view) - params.leftMargin;
            }
            default: {
                ViewGroup.MarginLayoutParams params = (RecyclerLayoutParams) view.getLayoutParams();
                return OrientationLayoutManager.getViewTop(view) - params.topMargin;
            }
        }
    }

    /** 宽或高。 */
    @Override
    public final int f() {
        switch (orientation) {
            case 0:
                // Full width or height, with padding included.
                return ((OrientationLayoutManager) b).width;
            default:
                return ((OrientationLayoutManager) b).height;
        }
    }

    /** 宽或高减去末端内边距。 */
    @Override
    public final int g() {
        switch (orientation) {
            case 0: {
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                // Inner end edge: a width of 1080 with right padding 16 gives 1064.
                return layoutManager.width - layoutManager.getPaddingRight();
            }
            default: {
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                return layoutManager.height - layoutManager.getPaddingBottom();
            }
        }
    }

    /** 末端内边距。 */
    @Override
    public final int h() {
        switch (orientation) {
            case 0:
                return ((OrientationLayoutManager) b).getPaddingRight();
            default:
                return ((OrientationLayoutManager) b).getPaddingBottom();
        }
    }

    /** 本方向的 endEdge / startEdge。 */
    @Override
    public final int i() {
        switch (orientation) {
            case 0:
                // A horizontal helper returns endEdge and a vertical one returns startEdge, while
                // j returns the other field for each axis.
                return ((OrientationLayoutManager) b).endEdge;
            default:
                return ((OrientationLayoutManager) b).startEdge;
        }
    }

    /** 另一方向的 startEdge / endEdge。 */
    @Override
    public final int j() {
        switch (orientation) {
            case 0:
                return ((OrientationLayoutManager) b).startEdge;
            default:
                return ((OrientationLayoutManager) b).endEdge;
        }
    }

    /** 起始内边距。 */
    @Override
    public final int k() {
        switch (orientation) {
            case 0:
                return ((OrientationLayoutManager) b).getPaddingLeft();
            default:
                return ((OrientationLayoutManager) b).getPaddingTop();
        }
    }

    /** 宽或高减去两侧内边距。 */
    @Override
    public final int l() {
        switch (orientation) {
            case 0: {
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                // Usable space: a width of 1080 with paddings of 16 and 16 gives 1048.
                return layoutManager.width - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
            }
            default: {
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                return layoutManager.height - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
            }
        }
    }

    /** 含外边距边界的右端或下端。 */
    @Override
    public final int m(View view) {
        switch (orientation) {
            case 0: {
                // m and n both overwrite the shared Rect c, so a bounds value must be read before
                // the next call to either method.
                Rect rect = (Rect) c;
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.right;
            }
            default: {
                Rect rect = (Rect) c;
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.bottom;
            }
        }
    }

    /** 含外边距边界的左端或上端。 */
    @Override
    public final int n(View view) {
        switch (orientation) {
            case 0: {
                Rect rect = (Rect) c;
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.left;
            }
            default: {
                Rect rect = (Rect) c;
                OrientationLayoutManager layoutManager = (OrientationLayoutManager) b;
                layoutManager.getDecoratedBoundsWithMargins(rect, view);
                return rect.top;
            }
        }
    }

    /** 按方向平移所有子视图。 */
    @Override
    public final void o(int amount) {
        switch (orientation) {
            case 0:
                ((OrientationLayoutManager) b).offsetChildrenHorizontal(amount);
                return;
            default:
                ((OrientationLayoutManager) b).offsetChildrenVertical(amount);
                return;
        }
    }
}
