// Stand-in for androidx.constraintlayout.widget.ConstraintHelper: an invisible child of a
// ConstraintLayout that refers to other children by id (BarrierView extends it).
package unnamed;

import android.content.Context;
import android.view.View;

public class HelperView extends View {
    public int[] referencedIds = new int[0];

    public HelperView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
