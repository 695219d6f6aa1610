// Stand-in for kotlinx.coroutines.flow.Flow: the real Flow (collect); as a Transformer2 its
// transform is collect. Channel-backed flows also answer ChannelFlowAccess's getters.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Flow extends kotlinx.coroutines.flow.Flow<Object>, Transformer2, ChannelFlowAccess {

    @Override
    @SuppressWarnings("unchecked")
    default Object transform(ContinuationState state, Continuation continuation) {
        return collect(state, continuation);
    }
}
