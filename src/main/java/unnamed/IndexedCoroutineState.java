/*
 * Continuation-backed holder carrying a fixed index for getIndex. When it has no completion,
 * toString renders it through LambdaRenderer instead of the base form.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class IndexedCoroutineState extends JobHolder implements IndexedFunction {
    public final int index;

    public IndexedCoroutineState(int i, Continuation continuation) {
        super(continuation);
        this.index = i;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String toString() {
        if (this.completion == null) {
            ReflectionHelper.factory.getClass();
            return LambdaRenderer.render(this);
        }
        return super.toString();
    }
}
