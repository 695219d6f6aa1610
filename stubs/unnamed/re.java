// Stand-in for two library classes that share this name:
//  - kind 7: androidx.recyclerview.widget.AdapterListUpdateCallback, the ListCallback through
//    which a ListAdapter's differ (AsyncListDiffer) reports changes to the adapter (target);
//  - kind 0: the upstream Flow of SafeFlowCollector (kotlinx.coroutines.flow), collected through
//    b: the target flow is collected as is.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class re implements ListCallback, ExplicitFlow {
    public final int kind;
    public final Object target;

    public re(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private RecyclerView.Adapter<?> adapter() {
        return (RecyclerView.Adapter<?>) this.target;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter().notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter().notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter().notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter().notifyItemRangeChanged(position, count, payload);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(ObjectFlowCollector collector, Continuation<Object> completion) {
        return ((Flow) this.target).collect(collector, completion);
    }
}
