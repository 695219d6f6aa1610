package unnamed;

/**
 * Single-method callback that takes a state and a resume handle and returns an untyped result.
 */
public interface Transformer2 {
    Object transform(ContinuationState state, ResumeHandle continuation);
}
