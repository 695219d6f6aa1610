// Stand-in for androidx.constraintlayout.widget.ConstraintLayout.LayoutParams (the field
// ChildMeasurer reads).
package unnamed;

import android.view.ViewGroup;

public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    // Set when the child is aligned on its baseline: its baseline is reported even if -1.
    public boolean needsBaseline;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }
}
