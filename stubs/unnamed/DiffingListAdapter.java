// Stand-in for androidx.recyclerview.widget.ListAdapter (the form PhoneContactActivity's adapter
// uses): the items live in differ (an AsyncListDiffer, AsyncListDiffer), read as differ.currentItems and
// replaced with differ.submit(list, commitCallback).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DiffingListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer differ;

    public DiffingListAdapter(Object diffCallback) {
        this.differ = new AsyncListDiffer(new ItemListAdapter.AdapterUpdates(this), diffCallback);
    }

    public final Object getItem(int position) {
        return this.differ.currentItems.get(position);
    }

    @Override
    public int getItemCount() {
        return this.differ.currentItems.size();
    }
}
