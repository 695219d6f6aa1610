package unnamed;

import kotlin.coroutines.Continuation;

public final class SavedMinIndex extends Slot {
    public long row;
    public ResumeWaiter waiter;

    @Override
    public final boolean allocate(Cursor cursor) {
        CursorState cursorState = (CursorState) cursor;
        long j = this.row;
        if (j >= 0) {
            return false;
        }
        long j2 = cursorState.currentIndex;
        if (j2 < cursorState.minIndex) {
            cursorState.minIndex = j2;
        }
        this.row = j2;
        return true;
    }

    @Override
    public final Continuation[] free(Cursor cursor) {
        CursorState cursorState = (CursorState) cursor;
        long j = this.row;
        // row is reset to -1 so the slot can be allocated again.
        this.row = -1L;
        this.waiter = null;
        return cursorState.freeSlot(j);
    }
}
