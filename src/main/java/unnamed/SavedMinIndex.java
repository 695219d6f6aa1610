package unnamed;

import kotlin.coroutines.Continuation;

public final class SavedMinIndex extends Slot {
    public long row;
    public ResumeWaiter waiter;

    @Override
    public final boolean allocate(Cursor cursor) {
        CursorState cursorState = (CursorState) cursor;
        long row = this.row;
        if (row >= 0) {
            return false;
        }
        long currentIndex = cursorState.currentIndex;
        if (currentIndex < cursorState.minIndex) {
            cursorState.minIndex = currentIndex;
        }
        this.row = currentIndex;
        return true;
    }

    @Override
    public final Continuation[] free(Cursor cursor) {
        CursorState cursorState = (CursorState) cursor;
        long row = this.row;
        // row is reset to -1 so the slot can be allocated again.
        this.row = -1L;
        this.waiter = null;
        return cursorState.freeSlot(row);
    }
}
