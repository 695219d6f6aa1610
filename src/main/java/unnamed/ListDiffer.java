package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Replaces the displayed list and reports changes to a {@link CallStateStore}; when both the
 * old and the new list are non-null, the work is handed to the configured executor.
 */
public final class ListDiffer {
    public static final MainThreadExecutor EMPTY_HELPER = new MainThreadExecutor();

    // cur list
    public List currentList;

    // incremented on every submit
    public int maxScheduledGeneration;

    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();

    // ro list
    public List readOnlyList = Collections.EMPTY_LIST;

    public final CallStateStore adapterCallback;

    public final GradientColors config;

    public final MainThreadExecutor mainThreadExecutor;

    public ListDiffer(CallStateStore adapterCallback, GradientColors config) {
        this.adapterCallback = adapterCallback;
        this.config = config;
        mainThreadExecutor = EMPTY_HELPER;
    }

    public final void notifyListeners(Runnable commitCallback) {
        for (ListListener listener : (CopyOnWriteArrayList<ListListener>) listeners) {
            ListCallback callback = listener.callback;
        }
        if (commitCallback != null) {
            commitCallback.run();
        }
    }

    public final void submitList(List newList, Runnable commitCallback) {
        // incremented when submitList is called, to track each update
        final int runGeneration = ++maxScheduledGeneration;

        final List previousList = currentList;
        // This is an identity check. An equal but distinct list is still processed, and the
        // generation has already been counted.
        if (newList == previousList) {
            // nothing to do (still had to inc generation)
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }

        final CallStateStore callback = adapterCallback;
        if (newList == null) {
            // previousList is non-null here, because newList is null and differs from it.
            int countRemoved = previousList.size();
            currentList = null;
            readOnlyList = Collections.EMPTY_LIST;
            // notify last, after list is updated
            callback.onRemoved(0, countRemoved);
            notifyListeners(commitCallback);
            return;
        }

        // From here on, newList is non-null. With no previous list, everything counts as inserted.
        // Otherwise both lists exist, and the diff runs on config's executor, tagged with
        // runGeneration.
        if (previousList == null) {
            currentList = newList;
            // unmodifiableList is a view, so later changes to newList show through readOnlyList.
            readOnlyList = Collections.unmodifiableList(newList);
            // notify last, after list is updated
            callback.onInserted(0, newList.size());
            notifyListeners(commitCallback);
            return;
        }

        ((Executor) config.executor).execute(new DiffTask(this, previousList, newList, runGeneration, commitCallback));
    }
}
