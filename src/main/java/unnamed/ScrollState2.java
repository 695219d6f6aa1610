/*
 * Mutable holder of a RecyclerView with a position, an offset, a count and an enabled flag.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState2 {
    public boolean enabled;
    public int offset;
    public int position;
    public RecyclerView recyclerView;
    public int count = 0;
}
