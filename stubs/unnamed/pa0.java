// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter, the
// superclass of RecyclerListAdapter: a() is the renamed getItemCount.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class pa0<VH extends pb0> extends RecyclerView.Adapter<VH> {
    /** Item count (getItemCount). */
    public abstract int a();

    @Override
    public final int getItemCount() {
        return a();
    }
}
