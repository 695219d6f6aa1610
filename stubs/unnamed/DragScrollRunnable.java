// Stand-in for the scroll runnable of androidx.recyclerview.widget.ItemTouchHelper: while an item
// is dragged past the list's edge, scrolls the list a little each frame and re-checks for a move.
package unnamed;

public final class DragScrollRunnable implements Runnable {
    public final ItemTouchHelper owner;

    public DragScrollRunnable(ItemTouchHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ItemTouchHelper helper = this.owner;
        if (helper.selected != null && helper.scrollIfNecessary()) {
            if (helper.selected != null) {
                helper.moveIfNecessary(helper.selected);
            }
            helper.recyclerView.removeCallbacks(this);
            helper.recyclerView.postOnAnimation(this);
        }
    }
}
