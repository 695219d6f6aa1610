// Stand-in for androidx.recyclerview.widget.AsyncListDiffer (the differ of
// RecyclerListAdapter, AppGridAdapter and DiffingListAdapter): d = listeners, f (also currentItems) = the current
// read-only list, h = the main-thread executor, b/submit = submitList. The diff runs on a
// background pool and is committed on the main thread (see DiffTask for how items are matched).
// a = the update callback (a ListCallback), c = the config it was given.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AsyncListDiffer {
    public static final MainThreadExecutor h = new MainThreadExecutor();
    private static ExecutorService diffExecutor;

    public final Object a;
    public final Object c;
    public final CopyOnWriteArrayList d = new CopyOnWriteArrayList();
    // The list as submitted, null before the first one.
    public List e;
    public List f = Collections.EMPTY_LIST;
    public List currentItems = Collections.EMPTY_LIST;
    // Incremented on every submit; a diff result of an older generation is dropped.
    public int g;

    public AsyncListDiffer(Object updateCallback, Object config) {
        this.a = updateCallback;
        this.c = config;
    }

    private static synchronized Executor backgroundExecutor() {
        if (diffExecutor == null) {
            diffExecutor = Executors.newFixedThreadPool(2);
        }
        return diffExecutor;
    }

    public final ListCallback callback() {
        return (ListCallback) this.a;
    }

    public final void submit(List newList, Runnable commitCallback) {
        b(newList, commitCallback);
    }

    /** submitList: replaces the list, reporting the changes through the update callback. */
    public final void b(final List newList, final Runnable commitCallback) {
        final int generation = ++this.g;
        final List previous = this.e;
        if (newList == previous) {
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        final List previousReadOnly = this.f;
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
                h.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (AsyncListDiffer.this.g != generation) {
                            return;
                        }
                        List before = AsyncListDiffer.this.f;
                        setList(newList);
                        DiffTask.dispatch(ops, callback());
                        notifyListeners(before, commitCallback);
                    }
                });
            }
        });
    }

    private void setList(List list) {
        this.e = list;
        this.f = list == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(list);
        this.currentItems = this.f;
    }

    private void notifyListeners(List previous, Runnable commitCallback) {
        for (Object listener : this.d) {
            if (listener instanceof ListListener) {
                ((ListListener) listener).onCurrentListChanged(previous, this.f);
            }
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
