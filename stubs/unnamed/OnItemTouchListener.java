// Stand-in for androidx.recyclerview.widget.RecyclerView.OnItemTouchListener.
package unnamed;

import android.view.MotionEvent;

public interface OnItemTouchListener {
    /**
     * Unlike RecyclerView's, no RecyclerView argument.
     */
    boolean onInterceptTouchEvent(MotionEvent event);

    void onTouchEvent(MotionEvent event);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
}
