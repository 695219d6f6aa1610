package unnamed;

/**
 * The source an adapter reads from (constructor argument of SourceAdapter). Callers only pass it
 * on, so it declares nothing.
 */
public interface AdapterSource {
}
