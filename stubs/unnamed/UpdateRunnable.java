// Stand-in for the RecyclerView runnable (mUpdateChildViewsRunnable) that applies pending adapter
// updates on the next animation frame.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class UpdateRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public UpdateRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView rv = this.recyclerView;
        if (rv.getLayoutManager() == null || rv.getAdapter() == null) {
            return;
        }
        if (rv.isLayoutRequested()) {
            // A full layout is coming anyway and applies the updates.
            return;
        }
        rv.consumePendingUpdates();
        rv.invalidate();
    }
}
