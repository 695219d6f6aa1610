/*
 * Layers a coroutine context, a buffer capacity and an overflow option over an upstream flow, and
 * picks how collection runs. With capacity -3, collect calls the subclass's collectTo in place
 * when the merged context equals the collector's. It runs a ChannelCollector inside the merged
 * context when the two contexts agree on the CallDiagnostics.KEY element. Every other case goes
 * through CornerTreatment.runScoped with a LauncherTask. launch merges new settings into these and
 * returns either this or a copyWith result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;

public abstract class ChannelFlow implements ChildCoroutineFactory {
    public final CoroutineContext context;
    public final int capacity;
    public final StartOption onBufferOverflow;
    public final CollectableFlow flow;

    /**
     * Builds the new stage that launch returns when the merged context, capacity or overflow
     * option differs from this stage's.
     */
    public abstract ChannelFlow copyWith(CoroutineContext context, int capacity, StartOption onBufferOverflow);

    /**
     * On the in-place route its COROUTINE_SUSPENDED result is returned as is, and any other result
     * becomes Unit.
     */
    public abstract Object collectTo(FlowCollector collector, Continuation continuation);

    public ChannelFlow(CollectableFlow flow, CoroutineContext context, int capacity, StartOption onBufferOverflow) {
        this.context = context;
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
        this.flow = flow;
    }

    public CollectableFlow createChannel() {
        return null;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int capacity = this.capacity;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        // -3 marks a flow without its own channel: try to collect in place
        if (capacity == -3) {
            CoroutineContext collectContext = continuation.getContext();
            Boolean initial = Boolean.FALSE;
            FlagCombiner combiner = new FlagCombiner(2);
            CoroutineContext ownContext = this.context;
            CoroutineContext plus;
            // False from the fold means a plain plus, where this.context's elements override the
            // collector's elements under the same key; true defers to mergeContexts.
            if (!(Boolean) ownContext.fold(initial, combiner)) {
                plus = collectContext.plus(ownContext);
            } else {
                plus = CornerTreatmentFactory.mergeContexts(collectContext, ownContext, false);
            }
            if (CornerTreatmentFactory.areEqual(plus, collectContext)) {
                Object result = collectTo(flowCollector, continuation);
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
            CoroutineContext.Key key = CallDiagnostics.KEY;
            // A matching CallDiagnostics.KEY element lets collection run inside the merged context
            // through invokeInContext; a mismatch falls through to runScoped below.
            if (CornerTreatmentFactory.areEqual(plus.get(key), collectContext.get(key))) {
                CoroutineContext context3 = continuation.getContext();
                // SuspendWrapper and ThrowingCollector instances pass through unchanged; any other
                // collector is wrapped with the caller's context.
                FlowCollector target = !(flowCollector instanceof SuspendWrapper) && !(flowCollector instanceof ThrowingCollector)
                        ? new GuardedFlowCollector(flowCollector, context3) : flowCollector;
                ChannelCollector channelCollector = new ChannelCollector(this, null, 1);
                Object result = CoroutineDelays.invokeInContext(plus, target, CoroutineDelays.contextElements(plus), channelCollector, continuation);
                if (result == suspended) {
                    return result;
                }
                return unit;
            }
        }
        // Every non-suspended outcome of runScoped is reported as Unit.
        Object result = CornerTreatment.runScoped(new LauncherTask(flowCollector, this, null, 1), continuation);
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public final Flow launch(CoroutineContext continuation2, int i, StartOption startOption) {
        CoroutineContext ownContext = this.context;
        CoroutineContext plus = continuation2.plus(ownContext);
        StartOption suspend = StartOption.SUSPEND;
        StartOption ownOverflow = this.onBufferOverflow;
        int ownCapacity = this.capacity;
        // Only a SUSPEND request merges capacities; any other option replaces both capacity and
        // overflow with the requested values. When merging, 64 plus 16 gives 80, and
        // Integer.MAX_VALUE plus 1 wraps negative and is clamped to Integer.MAX_VALUE. A -3 on
        // either side yields to the other value, and -2 yields to any value other than -3.
        if (startOption == suspend) {
            // -3 and -2 are special capacities that yield to the other side
            if (ownCapacity != -3) {
                if (i != -3) {
                    if (ownCapacity != -2) {
                        if (i != -2) {
                            i += ownCapacity;
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = ownCapacity;
                        }
                    }
                } else {
                    i = ownCapacity;
                }
            }
            startOption = ownOverflow;
        }
        // Returning this when nothing changed avoids stacking identical stages.
        if (CornerTreatmentFactory.areEqual(plus, ownContext) && i == ownCapacity && startOption == ownOverflow) {
            return this;
        }
        return copyWith(plus, i, startOption);
    }

    /**
     * Lists only non-default settings: a context other than EmptyCoroutineContext, a capacity
     * other than -3 and an overflow option other than SUSPEND. Capacity 64 with everything else
     * default gives SimpleName[capacity=64], and all defaults give SimpleName[].
     */
    public final String additionalToStringProps() {
        ArrayList arrayList = new ArrayList<>(4);
        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        CoroutineContext ownContext = this.context;
        if (ownContext != empty) {
            arrayList.add("context=" + ownContext);
        }
        int ownCapacity = this.capacity;
        if (ownCapacity != -3) {
            arrayList.add("capacity=" + ownCapacity);
        }
        StartOption suspend = StartOption.SUSPEND;
        StartOption ownOverflow = this.onBufferOverflow;
        if (ownOverflow != suspend) {
            arrayList.add("onBufferOverflow=" + ownOverflow);
        }
        return getClass().getSimpleName() + "[" + IterableUtils.joinToString(arrayList, ", ", null, null, null, 62) + "]";
    }

    @Override
    public final String toString() {
        return this.flow + " -> " + additionalToStringProps();
    }
}
