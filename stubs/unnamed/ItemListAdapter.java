// Stand-in for androidx.recyclerview.widget.ListAdapter (the form VideoContactAdapter, AppAdapter
// and MainActivity's adapter use): the items live in differ (the app's ListDiffer), whose
// updates reach this adapter's observers; getItem/itemCount read its current list.
package unnamed;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static ExecutorService diffExecutor;

    public final ListDiffer differ;
    // The item callback given by the subclass (kept for the differ's config).
    public final Object diffCallback;

    public ItemListAdapter(Object diffCallback) {
        this.diffCallback = diffCallback;
        this.differ = new ListDiffer(new CallStateStore(new AdapterUpdates(this)), new GradientColors(backgroundExecutor()));
    }

    public static synchronized ExecutorService backgroundExecutor() {
        if (diffExecutor == null) {
            diffExecutor = Executors.newFixedThreadPool(2);
        }
        return diffExecutor;
    }

    /** Called by subclasses once constructed: items have stable ids (getItemId). */
    public final void initAdapter() {
        setHasStableIds(true);
    }

    public final Object getItem(int position) {
        return this.differ.readOnlyList.get(position);
    }

    public final List getCurrentList() {
        return this.differ.readOnlyList;
    }

    public final int itemCount() {
        return this.differ.readOnlyList.size();
    }

    @Override
    public int getItemCount() {
        return itemCount();
    }

    public void submitList(List list) {
        this.differ.submitList(list, null);
    }

    /**
     * Stand-in for androidx.recyclerview.widget.AdapterListUpdateCallback: passes a differ's
     * updates on to the adapter's observers.
     */
    public static final class AdapterUpdates implements ListCallback {
        public final RecyclerView.Adapter adapter;

        public AdapterUpdates(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onInserted(int position, int count) {
            this.adapter.notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            this.adapter.notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            this.adapter.notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            this.adapter.notifyItemRangeChanged(position, count, payload);
        }
    }
}
