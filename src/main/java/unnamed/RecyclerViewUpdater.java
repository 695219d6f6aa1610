/*
 * Schedules an update of a RecyclerView. When its flags u and t are both set, it posts the view's
 * runnable j for the next animation frame; otherwise it sets B and requests a layout.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerViewUpdater {
    public final RecyclerView recyclerView;

    public RecyclerViewUpdater(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void postUpdate() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.u && recyclerView.t) {
            UpdateRunnable updateRunnable = recyclerView.j;
            WeakHashMap weakHashMap = ViewStyler.tags;
            recyclerView.postOnAnimation(updateRunnable);
            return;
        }
        recyclerView.B = true;
        recyclerView.requestLayout();
    }
}
