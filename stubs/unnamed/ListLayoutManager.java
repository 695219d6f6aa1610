// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutManager as the scroll computations
// (AccessibilityHelper) use it: getChildCount and the static getPosition(child).
package unnamed;

import android.view.View;

public abstract class ListLayoutManager extends OrientationLayoutManager {
    /** Layout position of the child's holder. */
    public static int getPosition(View view) {
        return ((LayoutParams) view.getLayoutParams()).holder.getLayoutPosition();
    }
}
