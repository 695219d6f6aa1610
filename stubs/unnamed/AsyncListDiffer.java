// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (the differ of RecyclerListAdapter,
// AppGridAdapter and DiffingListAdapter): listeners hear each committed list, currentList is the
// current read-only list and submitList replaces it. The diff runs on a background pool and is
// committed on the main thread (see DiffTask for how items are matched).
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncListDiffer {
    public static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();
    private static ExecutorService diffExecutor;

    public final Object updateCallback;
    public final Object config;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    // The list as submitted, null before the first one.
    public List submittedList;
    public List currentList = Collections.EMPTY_LIST;
    // Incremented on every submit; a diff result of an older generation is dropped.
    public int maxScheduledGeneration;

    public AsyncListDiffer(Object updateCallback, Object config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }

    private static synchronized Executor backgroundExecutor() {
        if (diffExecutor == null) {
            diffExecutor = Executors.newFixedThreadPool(2);
        }
        return diffExecutor;
    }

    public final ListCallback callback() {
        return (ListCallback) this.updateCallback;
    }

    /** Replaces the list, reporting the changes through the update callback. */
    public final void submitList(final List newList, final Runnable commitCallback) {
        final int generation = ++this.maxScheduledGeneration;
        final List previous = this.submittedList;
        if (newList == previous) {
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        final List previousReadOnly = this.currentList;
        if (newList == null) {
            int removed = previous.size();
            setList(null);
            callback().onRemoved(0, removed);
            notifyListeners(previousReadOnly, commitCallback);
            return;
        }
        if (previous == null) {
            setList(newList);
            callback().onInserted(0, newList.size());
            notifyListeners(previousReadOnly, commitCallback);
            return;
        }
        backgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                final List<int[]> ops = DiffTask.computeOps(previous, newList);
                mainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (AsyncListDiffer.this.maxScheduledGeneration != generation) {
                            return;
                        }
                        List before = AsyncListDiffer.this.currentList;
                        setList(newList);
                        DiffTask.dispatch(ops, callback());
                        notifyListeners(before, commitCallback);
                    }
                });
            }
        });
    }

    private void setList(List list) {
        this.submittedList = list;
        this.currentList = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
    }

    private void notifyListeners(List previous, Runnable commitCallback) {
        for (Object listener : this.listeners) {
            if (listener instanceof ListListener) {
                ((ListListener) listener).onCurrentListChanged(previous, this.currentList);
            }
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
