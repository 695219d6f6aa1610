package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The ticks of a list of contacts to pick (e.g. to import): the rows (SelectableContact), one flag each, the adapter
 * showing them and the listener run after a change (SettingsTask 0: select-all label and tools).
 */
public final class ContactSelection {
    public final List items;
    public final boolean[] selected;
    public final RecyclerView.Adapter adapter;
    public SettingsTask listener;

    public ContactSelection(List items, RecyclerView.Adapter adapter) {
        this.items = items;
        this.adapter = adapter;
        selected = new boolean[items.size()];
        for (int i = 0; i < selected.length; i++) selected[i] = ((SelectableContact) items.get(i)).selected;
        // A change notified through the adapter copies the flags onto their rows.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count, Object payload) {
                for (int i = start; i < start + count && i < selected.length; i++) ((SelectableContact) items.get(i)).selected = selected[i];
            }
        });
    }

    /** True while a row that can be picked is unticked: select-all then ticks them all, else clears them. */
    public boolean shouldSelectAll() {
        for (int i = 0; i < selected.length; i++) {
            if (!selected[i] && !((ContactItem) items.get(i)).disabled) return true;
        }
        return false;
    }

    public boolean canSelectAll() {
        return shouldSelectAll();
    }
}
