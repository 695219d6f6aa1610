// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams under its renamed name
// (OrientationHelperImpl casts children's params to it).
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class za0 extends LayoutParams {
    public za0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public za0(int width, int height) {
        super(width, height);
    }

    public za0(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public za0(ViewGroup.LayoutParams source) {
        super(source);
    }
}
