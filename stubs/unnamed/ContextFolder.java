// Stand-in for the fold lambdas of kotlinx.coroutines.CoroutineContextKt (newCoroutineContext /
// foldCopies): mode 1 adds each element to the accumulated context (plus); mode 2 tells whether
// the context holds a CopyableThreadContextElement (hasCopyableElements).
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public class ContextFolder implements Function2<Object, CoroutineContext.Element, Object> {
    public final int mode;

    public ContextFolder(int mode) {
        this.mode = mode;
    }

    @Override
    public Object invoke(Object acc, CoroutineContext.Element element) {
        if (mode == 1) {
            return ((CoroutineContext) acc).plus(element);
        }
        return Boolean.valueOf(((Boolean) acc).booleanValue() || element instanceof kotlinx.coroutines.CopyableThreadContextElement);
    }
}
