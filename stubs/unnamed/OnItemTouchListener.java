// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener:
// b = onInterceptTouchEvent, a = onTouchEvent, c = onRequestDisallowInterceptTouchEvent.
package unnamed;

import android.view.MotionEvent;

public interface OnItemTouchListener {
    boolean b(MotionEvent event);

    void a(MotionEvent event);

    void c(boolean disallowIntercept);
}
