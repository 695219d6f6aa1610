// Stand-in for the AsyncListDiffer listener that androidx.recyclerview.widget.ListAdapter
// registers (vx adds one): hears each committed list on behalf of the adapter a.
package unnamed;

import java.util.List;

public final class ux extends ListListener {
    public final vx a;

    public ux(vx adapter) {
        this.a = adapter;
    }

    @Override
    public final void onCurrentListChanged(List previousList, List currentList) {
        // vx declares no onCurrentListChanged hook of its own: nothing further to tell it.
    }
}
