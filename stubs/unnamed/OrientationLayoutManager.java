// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager: the child access, sizes,
// measure modes and decorated bounds OrientationHelperImpl reads. ListLayoutManager and
// RecyclerView.LayoutManager extend it.
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationLayoutManager {
    public RecyclerView recyclerView;
    // Size of the list, as last measured or laid out.
    public int width;
    public int height;
    // Measure mode of the width (endEdge) and of the height (startEdge).
    public int endEdge;
    public int startEdge;

    /**
     * Counts every child of the RecyclerView, where LayoutManager.getChildCount leaves out the
     * hidden children.
     */
    public final int getChildCount() {
        return this.recyclerView == null ? 0 : this.recyclerView.getChildCount();
    }

    /**
     * Indexes all children, hidden ones included, where LayoutManager.getChildAt skips hidden
     * children.
     */
    public final View getChildAt(int index) {
        return this.recyclerView == null ? null : this.recyclerView.getChildAt(index);
    }

    public final int getPaddingLeft() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingLeft();
    }

    public final int getPaddingTop() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingTop();
    }

    public final int getPaddingRight() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingRight();
    }

    public final int getPaddingBottom() {
        return this.recyclerView == null ? 0 : this.recyclerView.getPaddingBottom();
    }

    public static Rect insetsOf(View view) {
        return ((LayoutParams) view.getLayoutParams()).decorInsets;
    }

    /**
     * These are static here, where LayoutManager's decorated-edge getters are instance methods.
     */
    public static int getDecoratedLeft(View view) {
        return view.getLeft() - insetsOf(view).left;
    }

    public static int getDecoratedTop(View view) {
        return view.getTop() - insetsOf(view).top;
    }

    public static int getDecoratedRight(View view) {
        return view.getRight() + insetsOf(view).right;
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom() + insetsOf(view).bottom;
    }

    public static int getViewLeft(View view) {
        return getDecoratedLeft(view);
    }

    public static int getViewTop(View view) {
        return getDecoratedTop(view);
    }

    public static int getDecoratedMeasuredWidth(View view) {
        Rect insets = insetsOf(view);
        return view.getMeasuredWidth() + insets.left + insets.right;
    }

    public static int getDecoratedMeasuredHeight(View view) {
        Rect insets = insetsOf(view);
        return view.getMeasuredHeight() + insets.top + insets.bottom;
    }

    /** Bounds of the child with its decoration insets and margins, in the list's coordinates. */
    public void getDecoratedBoundsWithMargins(Rect out, View view) {
        // Arguments come in (Rect, View) order, the reverse of LayoutManager's
        // getDecoratedBoundsWithMargins(View, Rect).
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        Rect insets = params.decorInsets;
        out.set(view.getLeft() - insets.left - params.leftMargin,
                view.getTop() - insets.top - params.topMargin,
                view.getRight() + insets.right + params.rightMargin,
                view.getBottom() + insets.bottom + params.bottomMargin);
    }

    public void offsetChildrenHorizontal(int dx) {
        if (this.recyclerView != null) {
            this.recyclerView.offsetChildrenHorizontal(dx);
        }
    }

    public void offsetChildrenVertical(int dy) {
        if (this.recyclerView != null) {
            this.recyclerView.offsetChildrenVertical(dy);
        }
    }
}
