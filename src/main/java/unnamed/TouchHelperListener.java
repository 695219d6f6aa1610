/*
 * Routes RecyclerView touch events into an ItemTouchHelper. onInterceptTouchEvent starts each
 * gesture on ACTION_DOWN by recording the pointer, the start point and a fresh velocity tracker,
 * and it may take over a running recover animation on the touched child by selecting its view
 * holder. It returns true once a holder is selected, which makes RecyclerView send the following
 * events to onTouchEvent. onTouchEvent moves the selection on ACTION_MOVE, ends it on up or
 * cancel, and hands tracking over when the active pointer lifts. Both methods share owner's
 * activePointerId, selected and velocityTracker.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;

/**
 * Feeds every event to owner's gesture detector and velocity tracker, and drives owner's
 * activePointerId, where -1 means none.
 */
public final class TouchHelperListener implements OnItemTouchListener {
    /**
     * Holds all gesture state; every handler here reads and writes its fields.
     */
    public final ItemTouchHelper owner;

    public TouchHelperListener(ItemTouchHelper touchHelperCore) {
        this.owner = touchHelperCore;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        ItemTouchHelperCallback itemTouchCallback = this.owner.callback;
        this.owner.gestureDetector.onTouchEvent(motionEvent);
        int actionMasked = motionEvent.getActionMasked();
        // 0 is ACTION_DOWN, which starts a new gesture, so the tracked pointer and start point are
        // reset.
        if (actionMasked == 0) {
            this.owner.activePointerId = motionEvent.getPointerId(0);
            this.owner.initialTouchX = motionEvent.getX();
            this.owner.initialTouchY = motionEvent.getY();
            // The previous tracker is recycled before a new one is obtained, so movements from an
            // earlier gesture don't mix into this one.
            VelocityTracker velocityTracker = this.owner.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            this.owner.velocityTracker = VelocityTracker.obtain();
            // A touch can pick up an animating item only while nothing is selected.
            if (this.owner.selected == null) {
                // Look for a running recover animation on the touched child, newest first
                RecoverAnimation recoverAnimation = null;
                ArrayList animations = this.owner.recoverAnimations;
                if (!animations.isEmpty()) {
                    View view = this.owner.findChildView(motionEvent);
                    for (int i = animations.size() - 1; i >= 0; i--) {
                        RecoverAnimation candidate = (RecoverAnimation) animations.get(i);
                        if (candidate.viewHolder.itemView == view) {
                            recoverAnimation = candidate;
                            break;
                        }
                    }
                }
                if (recoverAnimation != null) {
                    RecyclerView.ViewHolder viewHolderBase = recoverAnimation.viewHolder;
                    ItemTouchHelper touchHelperCore = this.owner;
                    // The start position is shifted back by the animation's x and y offsets before
                    // owner.endRecoverAnimation runs.
                    touchHelperCore.initialTouchX -= recoverAnimation.x;
                    touchHelperCore.initialTouchY -= recoverAnimation.y;
                    touchHelperCore.endRecoverAnimation(viewHolderBase, true);
                    // clearView runs only when the view was actually removed from pendingCleanup.
                    if (this.owner.pendingCleanup.remove(viewHolderBase.itemView)) {
                        itemTouchCallback.clearView(this.owner.recyclerView, viewHolderBase);
                    }
                    // The holder is selected again with the action state its animation carried.
                    this.owner.select(viewHolderBase, recoverAnimation.actionState);
                    ItemTouchHelper touchHelperCore2 = this.owner;
                    // Pointer index 0 measures dx and dy from the DOWN event against the start
                    // point shifted above.
                    touchHelperCore2.updateDxDy(motionEvent, touchHelperCore2.selectedFlags, 0);
                }
            }
        } else if (actionMasked == 3 || actionMasked == 1) {
            // Reached for 3 (ACTION_CANCEL) and 1 (ACTION_UP); either one ends tracking and drops
            // any selection.
            this.owner.activePointerId = -1;
            this.owner.select(null, 0);
        } else {
            ItemTouchHelper touchHelperCore3 = this.owner;
            int pointerId = touchHelperCore3.activePointerId;
            // -1 means no pointer is tracked, and a negative index from findPointerIndex means the
            // tracked pointer is absent from this event.
            if (pointerId != -1) {
                int pointerIndex = motionEvent.findPointerIndex(pointerId);
                if (pointerIndex >= 0) {
                    if (this.owner.selected == null) {
                        if ((actionMasked == 2) && touchHelperCore3.actionState != 2) {
                            itemTouchCallback.getClass();
                        }
                    }
                }
            }
        }
        // Every intercepted event, including the DOWN that just created the tracker, is added to
        // it.
        VelocityTracker velocityTracker2 = this.owner.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(motionEvent);
        }
        // Returns whether owner.selected is set after this event is handled.
        return this.owner.selected != null;
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent) {
        ItemTouchHelper touchHelperCore = this.owner;
        DragScrollRunnable scrollRunnable = touchHelperCore.scrollRunnable;
        // The detector and the tracker see every event before the early return below, even when no
        // pointer is tracked.
        touchHelperCore.gestureDetector.onTouchEvent(motionEvent);
        VelocityTracker velocityTracker = this.owner.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(motionEvent);
        }
        ItemTouchHelper touchHelperCore2 = this.owner;
        if (touchHelperCore2.activePointerId == -1) {
            return;
        }
        int actionMasked = motionEvent.getActionMasked();
        int pointerIndex = motionEvent.findPointerIndex(this.owner.activePointerId);
        if (pointerIndex >= 0) {
            ItemTouchHelper touchHelperCore3 = this.owner;
            if (touchHelperCore3.selected == null) {
                if ((actionMasked == 2) && touchHelperCore3.actionState != 2) {
                    touchHelperCore3.callback.getClass();
                }
            }
        }
        RecyclerView.ViewHolder viewHolderBase = this.owner.selected;
        if (viewHolderBase == null) {
            return;
        }
        // ACTION_UP calls select(null, 0) first and resets the pointer afterwards.
        if (actionMasked == 1) {
            this.owner.select(null, 0);
            this.owner.activePointerId = -1;
            return;
        }
        int newPointerIndex = 0;
        // 2 is ACTION_MOVE. With the pointer present, the offsets are updated and the item moved
        // if needed. Any pending post of the scroll runnable is removed before it runs directly,
        // and the list is redrawn.
        if (actionMasked == 2) {
            if (pointerIndex >= 0) {
                ItemTouchHelper touchHelperCore4 = this.owner;
                touchHelperCore4.updateDxDy(motionEvent, touchHelperCore4.selectedFlags, pointerIndex);
                this.owner.moveIfNecessary(viewHolderBase);
                this.owner.recyclerView.removeCallbacks(scrollRunnable);
                scrollRunnable.run();
                this.owner.recyclerView.invalidate();
                return;
            }
            return;
        }
        if (actionMasked == 3) {
            // Cancel also clears the tracker's movements before dropping the selection.
            VelocityTracker velocityTracker2 = this.owner.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.clear();
            }
            this.owner.select(null, 0);
            this.owner.activePointerId = -1;
            return;
        }
        // 6 is ACTION_POINTER_UP; any other action is ignored while a holder is selected.
        if (actionMasked != 6) {
            return;
        }
        // The active pointer went up: hand tracking over to the other pointer
        int actionIndex = motionEvent.getActionIndex();
        if (motionEvent.getPointerId(actionIndex) == this.owner.activePointerId) {
            // Picks between the first two pointers: when index 0 lifts, tracking moves to index 1,
            // and when any other index lifts, it moves to index 0. Example: pointers at 0 and 1
            // with 0 lifting gives the pointer at 1.
            if (actionIndex == 0) {
                newPointerIndex = 1;
            }
            this.owner.activePointerId = motionEvent.getPointerId(newPointerIndex);
            ItemTouchHelper touchHelperCore5 = this.owner;
            // updateDxDy receives actionIndex, the index of the lifting pointer, not the index of
            // the new one.
            touchHelperCore5.updateDxDy(motionEvent, touchHelperCore5.selectedFlags, actionIndex);
        }
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only a true argument ends the current interaction through select(null, 0).
        if (disallowIntercept) {
            this.owner.select(null, 0);
        }
    }
}
