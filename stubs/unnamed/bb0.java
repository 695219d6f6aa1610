// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener under its renamed
// name: b = onInterceptTouchEvent, a = onTouchEvent, c = onRequestDisallowInterceptTouchEvent.
package unnamed;

import android.view.MotionEvent;

public interface bb0 {
    boolean b(MotionEvent event);

    void a(MotionEvent event);

    void c(boolean disallowIntercept);
}
