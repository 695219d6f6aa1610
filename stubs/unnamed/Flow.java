// Stand-in for kotlinx.coroutines.flow.Flow: the real Flow (collect); as a CollectableFlow its
// transform is collect. Channel-backed flows also answer ChannelFlowAccess's getters.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Flow extends kotlinx.coroutines.flow.Flow<Object>, CollectableFlow, ChannelFlowAccess {

    @Override
    @SuppressWarnings("unchecked")
    default Object transform(ContinuationState state, Continuation continuation) {
        return collect(state, continuation);
    }
}
