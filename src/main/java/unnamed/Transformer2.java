package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Single-method callback that takes a state and a resume handle and returns an untyped result.
 */
public interface Transformer2 {
    Object transform(ContinuationState state, Continuation continuation);
}
