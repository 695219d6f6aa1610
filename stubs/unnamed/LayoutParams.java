// Stand-in for androidx.recyclerview.widget.RecyclerView.LayoutParams (the child's holder and
// decoration insets); RecyclerLayoutParams and RecyclerView.LayoutParams extend it.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public RecyclerView.ViewHolder holder;
    public final Rect decorInsets = new Rect();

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
