// Stand-in for androidx.recyclerview.widget.ViewInfoStore.InfoRecord: a holder's flags and its
// pre- and post-layout info, taken from and given back to a small pool.
package unnamed;

public final class FlagEntry {
    public static final Pool POOL = new Pool(20);

    public int flags;
    public ItemInfo preInfo;
    public ItemInfo postInfo;

    public static FlagEntry obtain() {
        FlagEntry entry = POOL.acquire();
        return entry == null ? new FlagEntry() : entry;
    }

    /** Stand-in for androidx.core.util.Pools.SimplePool of entries. */
    public static final class Pool {
        private final FlagEntry[] entries;
        private int size;

        /**
         * Unlike androidx SimplePool, which throws IllegalArgumentException for a size of 0 or
         * less, this pool accepts 0 and then keeps nothing.
         */
        public Pool(int maxSize) {
            this.entries = new FlagEntry[maxSize];
        }

        public synchronized FlagEntry acquire() {
            if (this.size == 0) {
                return null;
            }
            FlagEntry entry = this.entries[--this.size];
            this.entries[this.size] = null;
            return entry;
        }

        public synchronized boolean release(FlagEntry entry) {
            for (int i = 0; i < this.size; i++) {
                if (this.entries[i] == entry) {
                    throw new IllegalStateException("released twice");
                }
            }
            if (this.size < this.entries.length) {
                this.entries[this.size++] = entry;
                return true;
            }
            return false;
        }
    }
}
