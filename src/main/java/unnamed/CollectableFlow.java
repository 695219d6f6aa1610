package unnamed;

import kotlin.coroutines.Continuation;

/**
 * A flow as the channel flows and the settings combine collect it: transform(collector,
 * continuation) collects it into collector.
 */
public interface CollectableFlow {
    Object transform(ContinuationState state, Continuation continuation);
}
