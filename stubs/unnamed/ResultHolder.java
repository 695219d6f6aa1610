// Stand-in for kotlinx.coroutines.flow.internal.SafeCollector's context part: the coroutine
// context a flow collection runs in, against which each emission's context is checked
// (ActionDispatcher kind 2 reads context.get(key)).
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ResultHolder {
    public final CoroutineContext context;

    public ResultHolder(CoroutineContext context) {
        this.context = context;
    }
}
