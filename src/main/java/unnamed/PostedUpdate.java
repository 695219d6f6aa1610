package unnamed;

import java.util.List;

/**
 * A merged Runnable whose kind says what it runs.
 *   4: the commit callback of the home grid's differ after a drag ended (ItemTouchCallback): the
 *      reordered list is now the adapter's list, so the adapter's order listener is told the new
 *      order (first = the AppGridAdapter, second = the list).
 * Other kinds are built elsewhere (DeferredAction kind 0 only removes one from a
 * handler); their work is the Runnable in first.
 */
public final class PostedUpdate implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PostedUpdate(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                ((AppGridAdapter) this.first).onOrderCommitted((List) this.second);
                return;
            default:
                ((Runnable) this.first).run();
        }
    }
}
