// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: drag to reorder. A long press on an
// item whose callback allows dragging selects it; the item follows the finger, the callback's
// onMove runs when it is over another item, the list scrolls while it is held past an edge, and
// on release it animates back into place (then clearView). The app's TouchHelperListener is its
// touch listener. pendingCleanup holds the views whose clearView is still to run.
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Handles dragging only, while the library's ItemTouchHelper also supports swiping (action state
 * 1); this stub has no code for swipes.
 */
public final class ItemTouchHelper {
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_DRAG = 2;

    public final ArrayList pendingCleanup = new ArrayList();
    public RecyclerView.ViewHolder selected;
    public float initialTouchX;
    public float initialTouchY;
    public float dX;
    public float dY;
    public int activePointerId = -1;
    public final ItemTouchHelperCallback callback;
    public int actionState;
    public int selectedFlags;
    public final ArrayList recoverAnimations = new ArrayList();
    public RecyclerView recyclerView;
    public final DragScrollRunnable scrollRunnable = new DragScrollRunnable(this);
    public VelocityTracker velocityTracker;
    public GestureDetector gestureDetector;
    public int selectedStartX;
    public int selectedStartY;
    public long dragScrollStartTime = Long.MIN_VALUE;
    private TouchHelperListener touchListener;
    private final Rect tmpRect = new Rect();

    public ItemTouchHelper(ItemTouchHelperCallback callback) {
        this.callback = callback;
    }

    /**
     * Only a touch listener and a gesture detector are set up here, while the library's
     * ItemTouchHelper also registers itself as an item decoration and a child-attach-state
     * listener of the list.
     */
    public final void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnItemTouchListener(this.touchListener);
            select(null, ACTION_STATE_IDLE);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            this.touchListener = new TouchHelperListener(this);
            recyclerView.addOnItemTouchListener(this.touchListener);
            this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    View child = findChildView(event);
                    if (child == null) {
                        return;
                    }
                    RecyclerView.ViewHolder holder = ItemTouchHelper.this.recyclerView.getChildViewHolder(child);
                    // The library also needs the callback's isLongPressDragEnabled to be true
                    // before a long press starts a drag. This stub checks only the drag bits of
                    // getMovementFlags, not the layout-direction-resolved absolute flags the
                    // library reads.
                    if (holder == null || ((ItemTouchHelper.this.callback.getMovementFlags(ItemTouchHelper.this.recyclerView, holder) >> 16) & 0xff) == 0) {
                        return;
                    }
                    int index = event.findPointerIndex(ItemTouchHelper.this.activePointerId);
                    if (index >= 0 && event.getPointerId(0) == ItemTouchHelper.this.activePointerId) {
                        ItemTouchHelper.this.initialTouchX = event.getX(index);
                        ItemTouchHelper.this.initialTouchY = event.getY(index);
                        ItemTouchHelper.this.dX = 0f;
                        ItemTouchHelper.this.dY = 0f;
                        select(holder, ACTION_STATE_DRAG);
                    }
                }
            });
        }
    }

    /** The selected item if the touch is on it, else the child under the touch. */
    public final View findChildView(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (this.selected != null) {
            View selectedView = this.selected.itemView;
            float left = this.selectedStartX + this.dX;
            float top = this.selectedStartY + this.dY;
            if (x >= left && x <= left + selectedView.getWidth() && y >= top && y <= top + selectedView.getHeight()) {
                return selectedView;
            }
        }
        for (int k = this.recoverAnimations.size() - 1; k >= 0; k--) {
            RecoverAnimation recover = (RecoverAnimation) this.recoverAnimations.get(k);
            View view = recover.viewHolder.itemView;
            float left = view.getLeft() + recover.x;
            float top = view.getTop() + recover.y;
            if (x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight()) {
                return view;
            }
        }
        return this.recyclerView.findChildViewUnder(x, y);
    }

    /** Stops the holder's recover animation; returns its action state or 0. */
    public final int endRecoverAnimation(RecyclerView.ViewHolder holder, boolean override) {
        for (int k = this.recoverAnimations.size() - 1; k >= 0; k--) {
            RecoverAnimation recover = (RecoverAnimation) this.recoverAnimations.get(k);
            if (recover.viewHolder == holder) {
                if (!recover.ended) {
                    recover.cancel();
                }
                this.recoverAnimations.remove(k);
                return recover.actionState;
            }
        }
        return 0;
    }

    /** Holder becomes the dragged item (null releases the current one). */
    public final void select(RecyclerView.ViewHolder holder, int actionState) {
        if (holder == this.selected && actionState == this.actionState) {
            return;
        }
        this.dragScrollStartTime = Long.MIN_VALUE;
        int previousState = this.actionState;
        endRecoverAnimation(holder, true);
        this.actionState = actionState;
        RecyclerView.ViewHolder previous = this.selected;
        if (previous != null) {
            if (previous.itemView.getParent() != null) {
                View view = previous.itemView;
                RecoverAnimation recover = new RecoverAnimation(this, previous, previousState, view.getTranslationX(), view.getTranslationY(), 0f, 0f);
                this.recoverAnimations.add(recover);
                this.pendingCleanup.add(view);
                // The library takes the recover duration from the callback's getAnimationDuration,
                // while this stub always animates for 250 ms.
                recover.start(250L);
            } else {
                this.callback.clearView(this.recyclerView, previous);
            }
            this.selected = null;
        }
        if (holder != null) {
            this.selectedFlags = (this.callback.getMovementFlags(this.recyclerView, holder) >> (actionState * 8)) & 0xff;
            this.selectedStartX = holder.itemView.getLeft();
            this.selectedStartY = holder.itemView.getTop();
            this.selected = holder;
            holder.itemView.performHapticFeedback(0);
        }
        // The library also calls the callback's onSelectedChanged with the new selection and
        // action state at this point, and this stub does not.
        ViewParent parent = this.recyclerView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(this.selected != null);
        }
        this.recyclerView.invalidate();
    }

    /** Called by a recover animation at its end: the view is at rest, clearView runs. */
    public final void onRecoverEnded(RecoverAnimation recover) {
        this.recoverAnimations.remove(recover);
        if (this.pendingCleanup.remove(recover.viewHolder.itemView)) {
            this.callback.clearView(this.recyclerView, recover.viewHolder);
        }
    }

    /** Drag offset from the initial touch, limited to the allowed directions. */
    public final void updateDxDy(MotionEvent event, int directionFlags, int pointerIndex) {
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        this.dX = x - this.initialTouchX;
        this.dY = y - this.initialTouchY;
        if ((directionFlags & ItemTouchHelperCallback.LEFT) == 0) {
            this.dX = Math.max(0f, this.dX);
        }
        if ((directionFlags & ItemTouchHelperCallback.RIGHT) == 0) {
            this.dX = Math.min(0f, this.dX);
        }
        if ((directionFlags & ItemTouchHelperCallback.UP) == 0) {
            this.dY = Math.max(0f, this.dY);
        }
        if ((directionFlags & ItemTouchHelperCallback.DOWN) == 0) {
            this.dY = Math.min(0f, this.dY);
        }
        if (this.selected != null) {
            View view = this.selected.itemView;
            view.setTranslationX(this.selectedStartX + this.dX - view.getLeft());
            view.setTranslationY(this.selectedStartY + this.dY - view.getTop());
        }
    }

    /** When the dragged item's centre is over another item, asks to move there. */
    public final void moveIfNecessary(RecyclerView.ViewHolder holder) {
        if (this.actionState != ACTION_STATE_DRAG || this.recyclerView.isLayoutRequested()) {
            return;
        }
        View view = holder.itemView;
        float centerX = this.selectedStartX + this.dX + view.getWidth() / 2f;
        float centerY = this.selectedStartY + this.dY + view.getHeight() / 2f;
        for (int k = this.recyclerView.getChildCount() - 1; k >= 0; k--) {
            View child = this.recyclerView.getChildAt(k);
            if (child == view) {
                continue;
            }
            // The library waits until the item has moved past the callback's move threshold and
            // lets chooseDropTarget pick among the candidates. Here the first child under the
            // item's centre, scanning from the last child, is taken at once.
            if (centerX >= child.getLeft() && centerX <= child.getRight() && centerY >= child.getTop() && centerY <= child.getBottom()) {
                RecyclerView.ViewHolder target = this.recyclerView.getChildViewHolder(child);
                if (target != null && target.getBindingAdapterPosition() != -1 && holder.getBindingAdapterPosition() != -1) {
                    // onMove's result is ignored and onMoved is not called, whereas the library
                    // calls onMoved when onMove returns true.
                    this.callback.onMove(this.recyclerView, holder, target);
                }
                return;
            }
        }
    }

    /** Scrolls the list when the dragged item is held past its edge; true when it scrolled. */
    public final boolean scrollIfNecessary() {
        if (this.selected == null) {
            this.dragScrollStartTime = Long.MIN_VALUE;
            return false;
        }
        long now = System.currentTimeMillis();
        long scrollDuration = this.dragScrollStartTime == Long.MIN_VALUE ? 0 : now - this.dragScrollStartTime;
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        View view = this.selected.itemView;
        int scrollX = 0;
        int scrollY = 0;
        lm.getDecoratedBoundsWithMargins(this.tmpRect, view);
        if (lm.canScrollHorizontally()) {
            int curX = (int) (this.selectedStartX + this.dX);
            int leftDiff = curX - this.tmpRect.left + view.getLeft() - this.recyclerView.getPaddingLeft();
            int rightDiff = curX + view.getWidth() + this.tmpRect.right - view.getRight() - (this.recyclerView.getWidth() - this.recyclerView.getPaddingRight());
            if (this.dX < 0 && leftDiff < 0) {
                scrollX = leftDiff;
            } else if (this.dX > 0 && rightDiff > 0) {
                scrollX = rightDiff;
            }
        }
        if (lm.canScrollVertically()) {
            int curY = (int) (this.selectedStartY + this.dY);
            int topDiff = curY - (view.getTop() - this.tmpRect.top) - this.recyclerView.getPaddingTop();
            int bottomDiff = curY + view.getHeight() + (this.tmpRect.bottom - view.getBottom()) - (this.recyclerView.getHeight() - this.recyclerView.getPaddingBottom());
            if (this.dY < 0 && topDiff < 0) {
                scrollY = topDiff;
            } else if (this.dY > 0 && bottomDiff > 0) {
                scrollY = bottomDiff;
            }
        }
        if (scrollX != 0) {
            scrollX = this.callback.interpolateOutOfBoundsScroll(this.recyclerView, view.getWidth(), scrollX, scrollDuration);
        }
        if (scrollY != 0) {
            scrollY = this.callback.interpolateOutOfBoundsScroll(this.recyclerView, view.getHeight(), scrollY, scrollDuration);
        }
        if (scrollX != 0 || scrollY != 0) {
            if (this.dragScrollStartTime == Long.MIN_VALUE) {
                this.dragScrollStartTime = now;
            }
            this.recyclerView.scrollBy(scrollX, scrollY);
            // The item stays under the finger while the content under it moves.
            view.setTranslationX(this.selectedStartX + this.dX - view.getLeft());
            view.setTranslationY(this.selectedStartY + this.dY - view.getTop());
            return true;
        }
        this.dragScrollStartTime = Long.MIN_VALUE;
        return false;
    }
}
