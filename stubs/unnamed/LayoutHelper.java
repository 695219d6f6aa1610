// Stand-in for the androidx.recyclerview.widget.ViewBoundsCheck.Callback a LayoutManager gives its
// bounds checks: the parent's and each child's start and end along one axis (type 0 horizontal,
// otherwise vertical), margins included.
package unnamed;

import android.view.View;

public final class LayoutHelper {
    public final int type;
    public final OrientationLayoutManager layoutManager;

    public LayoutHelper(OrientationLayoutManager layoutManager, int type) {
        this.layoutManager = layoutManager;
        this.type = type;
    }

    public final int getParentStart() {
        return this.type == 0 ? this.layoutManager.getPaddingLeft() : this.layoutManager.getPaddingTop();
    }

    public final int getParentEnd() {
        OrientationLayoutManager lm = this.layoutManager;
        return this.type == 0 ? lm.width - lm.getPaddingRight() : lm.height - lm.getPaddingBottom();
    }

    public final int getChildStart(View view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        return this.type == 0 ? OrientationLayoutManager.getDecoratedLeft(view) - params.leftMargin
                : OrientationLayoutManager.getDecoratedTop(view) - params.topMargin;
    }

    public final int getChildEnd(View view) {
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        return this.type == 0 ? OrientationLayoutManager.getDecoratedRight(view) + params.rightMargin
                : OrientationLayoutManager.getDecoratedBottom(view) + params.bottomMargin;
    }
}
