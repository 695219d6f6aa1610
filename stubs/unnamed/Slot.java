// Stand-in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot: a collector slot of a shared
// flow; allocate claims it for the owner's collector, free releases it and gives the continuations
// to resume.
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class Slot {
    public abstract boolean allocate(Cursor cursor);

    public abstract Continuation[] free(Cursor cursor);
}
