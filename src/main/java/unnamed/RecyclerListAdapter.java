package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListAdapter extends RecyclerView.Adapter {

    public final AsyncListDiffer differ;

    public RecyclerListAdapter(DiffItemCallback diffCallback) {
        ListAdapterListener listener = new ListAdapterListener(this);
        ItemListAdapter.AdapterUpdates updateCallback = new ItemListAdapter.AdapterUpdates(this);
        // Locked so that concurrent constructors create the shared two-thread pool only once;
        // every instance reuses it.
        synchronized (AsyncSupport.sharedDiffExecutorLock) {
            if (AsyncSupport.sharedDiffExecutor == null) {
                AsyncSupport.sharedDiffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService executorService = AsyncSupport.sharedDiffExecutor;
        AsyncDifferConfig config = new AsyncDifferConfig(executorService, diffCallback);
        this.differ = new AsyncListDiffer(updateCallback, config);
        this.differ.listeners.add(listener);
    }

    @Override
    public int getItemCount() {
        return this.differ.currentList.size();
    }

    public final Object getItem(int i) {
        return this.differ.currentList.get(i);
    }
}
