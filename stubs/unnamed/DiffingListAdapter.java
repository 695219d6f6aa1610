// Stand-in for androidx.recyclerview.widget.ListAdapter (the form PhoneContactActivity's adapter
// uses): the items live in differ (an AsyncListDiffer), read as differ.currentList and
// replaced with differ.submitList(list, commitCallback).
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DiffingListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final AsyncListDiffer differ;

    public DiffingListAdapter(Object diffCallback) {
        this.differ = new AsyncListDiffer(new ItemListAdapter.AdapterUpdates(this), diffCallback);
    }

    public final Object getItem(int position) {
        return this.differ.currentList.get(position);
    }

    @Override
    public int getItemCount() {
        return this.differ.currentList.size();
    }
}
