// Stand-in for kotlin.coroutines.CoroutineContext.Element, for the element whose lookups take a
// TaskContextKey: a ContextElement (stdlib Element behaviour by key, fold bridged to the Combiner
// fold) with the TaskContextKey lookups.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface TaskContextElement extends ContextElement {

    @Override
    TaskContextKey getKey();

    CoroutineContext minusKey(TaskContextKey key);

    CoroutineContext.Element get(TaskContextKey key);
}
