// Stand-in for androidx.recyclerview.widget.RecyclerView.State as the scroll computations read it;
// RecyclerView.State extends it.
package unnamed;

public class ScrollState {
    // Item count of the adapter at the current layout pass.
    public int itemCount;

    public final int getItemCount() {
        return this.itemCount;
    }
}
