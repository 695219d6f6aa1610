/*
 * A Flow type whose launch builds a Flow from a context, int and StartOption.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ChildCoroutineFactory extends Flow {
    Flow launch(CoroutineContext continuation2, int i, StartOption startOption);
}
