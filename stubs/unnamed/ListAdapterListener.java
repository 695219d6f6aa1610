// Stand-in for the AsyncListDiffer listener that androidx.recyclerview.widget.ListAdapter
// registers (RecyclerListAdapter adds one): hears each committed list on behalf of the adapter a.
package unnamed;

import java.util.List;

public final class ListAdapterListener extends ListListener {
    public final RecyclerListAdapter a;

    public ListAdapterListener(RecyclerListAdapter adapter) {
        this.a = adapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        // RecyclerListAdapter declares no onCurrentListChanged hook of its own: nothing further to tell it.
    }
}
