package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * A merged class: a pair (first, second) whose kind says what it is.
 *
 * Library kinds, flow operators of kotlinx.coroutines.flow (the DataStore data flow is built from
 * them in LauncherTask):
 *   17: first.onStart(action) with action = first, upstream = second
 *   19: first.dropWhile(second)
 *   20: first.takeWhile(second)
 *
 * App kinds: plain holders of two values, read through first and second (the avatar editor's
 * host activity, a list view model's loader (ItemSource, ItemQuery) and detail source
 * (SelectionStore, Context)).
 */
public class PairTask implements Flow<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow flow;
        switch (this.kind) {
            case 17:
                flow = FlowKt.onStart((Flow) this.second, (Function2) this.first);
                break;
            case 19:
                flow = FlowKt.dropWhile((Flow) this.first, (Function2) this.second);
                break;
            case 20:
                flow = FlowKt.takeWhile((Flow) this.first, (Function2) this.second);
                break;
            default:
                throw new IllegalStateException("PairTask kind " + this.kind + " is a holder, not a flow");
        }
        return flow.collect(collector, continuation);
    }
}
