/*
 * A coroutine context element that links each active data update to the one enclosing it.
 * checkNotNested walks that chain and fails when the given caller is already running an update
 * further out. The context-element methods delegate to AppUtils.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class NestedDataStore implements TaskContextElement {
    public final NestedDataStore parent;
    public final CallScheduler activeData;

    public NestedDataStore(NestedDataStore parent, CallScheduler activeData) {
        this.parent = parent;
        this.activeData = activeData;
    }

    public final void checkNotNested(CallScheduler caller) {
        // Compares by reference, and the recursion climbs through parents until one matches or the
        // chain ends at a null parent.
        if (this.activeData != caller) {
            NestedDataStore parent = this.parent;
            if (parent != null) {
                parent.checkNotNested(caller);
            }

        } else {
            String message = "Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.";
            Assertions.fail(message);
        }
    }

    @Override
    public TaskContextKey getKey() {
        // Every instance returns the same CallDiagnostics.NESTED_KEY, and a context looks the
        // element up through that key.
        TaskContextKey key = CallDiagnostics.NESTED_KEY;
        return key;
    }

    @Override
    public Object fold(Object initial, Combiner combiner) {
        // As a single element, fold applies the combiner once to initial and this.
        return combiner.combine(initial, this);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return AppUtils.plusContext(this, other);
    }

    @Override
    public CoroutineContext.Element get(TaskContextKey key) {
        return AppUtils.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(TaskContextKey key) {
        return AppUtils.minusKey(this, key);
    }
}
