/*
 * Declares collection driven by a Combiner and CoroutineTask, plus the source's Flow.
 */
package unnamed;

public interface Collector {
    Object collect(Combiner combiner, CoroutineTask coroutineTask);

    Flow flowContext();
}
