/*
 * Pairs a transformer source with a state store, its own lock object, and a volatile cached
 * LocationSource.
 */
package unnamed;

public final class SyncHolder {
    public final Transformer source;
    public final StateStore store;
    public final Object lock;
    public volatile LocationSource cached;

    public SyncHolder(Transformer source, StateStore store) {
        this.source = source;
        this.store = store;
        this.lock = new Object();
    }
}
