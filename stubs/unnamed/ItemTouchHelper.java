// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: drag to reorder. A long press on an
// item whose callback allows dragging selects it; the item follows the finger, the callback's
// onMove runs when it is over another item, the list scrolls while it is held past an edge, and
// on release it animates back into place (then clearView). The app's TouchHelperListener is its
// touch listener. Fields: c = selected holder, d/e =
// initial touch, f/g = drag offset, l = active pointer, m = callback, n = action state (0 idle,
// 2 drag), o = selected movement flags, p = recover animations, q = the list, r = scroll runnable,
// s = velocity tracker, w = gesture detector, a_2 = views whose clearView is pending.
package unnamed;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemTouchHelper {
    public static final int ACTION_STATE_IDLE = 0;
    public static final int ACTION_STATE_DRAG = 2;

    public final ArrayList a_2 = new ArrayList();
    public RecyclerView.ViewHolder c;
    public float d;
    public float e;
    public float f;
    public float g;
    public int l = -1;
    public final ItemTouchHelperCallback m;
    public int n;
    public int o;
    public final ArrayList p = new ArrayList();
    public RecyclerView q;
    public final DragScrollRunnable r = new DragScrollRunnable(this);
    public VelocityTracker s;
    public GestureDetector w;
    public int selectedStartX;
    public int selectedStartY;
    public long dragScrollStartTime = Long.MIN_VALUE;
    private TouchHelperListener touchListener;
    private final Rect tmpRect = new Rect();

    public ItemTouchHelper(ItemTouchHelperCallback callback) {
        this.m = callback;
    }

    /** attachToRecyclerView */
    public final void a(RecyclerView recyclerView) {
        if (this.q == recyclerView) {
            return;
        }
        if (this.q != null) {
            this.q.removeOnItemTouchListener(this.touchListener);
            n(null, ACTION_STATE_IDLE);
        }
        this.q = recyclerView;
        if (recyclerView != null) {
            this.touchListener = new TouchHelperListener(this);
            recyclerView.addOnItemTouchListener(this.touchListener);
            this.w = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent event) {
                    View child = j(event);
                    if (child == null) {
                        return;
                    }
                    RecyclerView.ViewHolder holder = ItemTouchHelper.this.q.getChildViewHolder(child);
                    if (holder == null || ((ItemTouchHelper.this.m.getMovementFlags(ItemTouchHelper.this.q, holder) >> 16) & 0xff) == 0) {
                        return;
                    }
                    int index = event.findPointerIndex(ItemTouchHelper.this.l);
                    if (index >= 0 && event.getPointerId(0) == ItemTouchHelper.this.l) {
                        ItemTouchHelper.this.d = event.getX(index);
                        ItemTouchHelper.this.e = event.getY(index);
                        ItemTouchHelper.this.f = 0f;
                        ItemTouchHelper.this.g = 0f;
                        n(holder, ACTION_STATE_DRAG);
                    }
                }
            });
        }
    }

    /** findChildView: the selected item if the touch is on it, else the child under the touch. */
    public final View j(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        if (this.c != null) {
            View selected = this.c.itemView;
            float left = this.selectedStartX + this.f;
            float top = this.selectedStartY + this.g;
            if (x >= left && x <= left + selected.getWidth() && y >= top && y <= top + selected.getHeight()) {
                return selected;
            }
        }
        for (int k = this.p.size() - 1; k >= 0; k--) {
            RecoverAnimation recover = (RecoverAnimation) this.p.get(k);
            View view = recover.viewHolder.itemView;
            float left = view.getLeft() + recover.x;
            float top = view.getTop() + recover.y;
            if (x >= left && x <= left + view.getWidth() && y >= top && y <= top + view.getHeight()) {
                return view;
            }
        }
        return this.q.findChildViewUnder(x, y);
    }

    /** endRecoverAnimation: stops the holder's recover animation; returns its action state or 0. */
    public final int i(RecyclerView.ViewHolder holder, boolean override) {
        for (int k = this.p.size() - 1; k >= 0; k--) {
            RecoverAnimation recover = (RecoverAnimation) this.p.get(k);
            if (recover.viewHolder == holder) {
                if (!recover.ended) {
                    recover.cancel();
                }
                this.p.remove(k);
                return recover.actionState;
            }
        }
        return 0;
    }

    /** select: holder becomes the dragged item (null releases the current one). */
    public final void n(RecyclerView.ViewHolder holder, int actionState) {
        if (holder == this.c && actionState == this.n) {
            return;
        }
        this.dragScrollStartTime = Long.MIN_VALUE;
        int previousState = this.n;
        i(holder, true);
        this.n = actionState;
        RecyclerView.ViewHolder previous = this.c;
        if (previous != null) {
            if (previous.itemView.getParent() != null) {
                View view = previous.itemView;
                RecoverAnimation recover = new RecoverAnimation(this, previous, previousState, view.getTranslationX(), view.getTranslationY(), 0f, 0f);
                this.p.add(recover);
                this.a_2.add(view);
                recover.start(250L);
            } else {
                this.m.clearView(this.q, previous);
            }
            this.c = null;
        }
        if (holder != null) {
            this.o = (this.m.getMovementFlags(this.q, holder) >> (actionState * 8)) & 0xff;
            this.selectedStartX = holder.itemView.getLeft();
            this.selectedStartY = holder.itemView.getTop();
            this.c = holder;
            holder.itemView.performHapticFeedback(0);
        }
        ViewParent parent = this.q.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(this.c != null);
        }
        this.q.invalidate();
    }

    /** Called by a recover animation at its end: the view is at rest, clearView runs. */
    public final void onRecoverEnded(RecoverAnimation recover) {
        this.p.remove(recover);
        if (this.a_2.remove(recover.viewHolder.itemView)) {
            this.m.clearView(this.q, recover.viewHolder);
        }
    }

    /** updateDxDy: drag offset from the initial touch, limited to the allowed directions. */
    public final void p(MotionEvent event, int directionFlags, int pointerIndex) {
        float x = event.getX(pointerIndex);
        float y = event.getY(pointerIndex);
        this.f = x - this.d;
        this.g = y - this.e;
        if ((directionFlags & ItemTouchHelperCallback.LEFT) == 0) {
            this.f = Math.max(0f, this.f);
        }
        if ((directionFlags & ItemTouchHelperCallback.RIGHT) == 0) {
            this.f = Math.min(0f, this.f);
        }
        if ((directionFlags & ItemTouchHelperCallback.UP) == 0) {
            this.g = Math.max(0f, this.g);
        }
        if ((directionFlags & ItemTouchHelperCallback.DOWN) == 0) {
            this.g = Math.min(0f, this.g);
        }
        if (this.c != null) {
            View view = this.c.itemView;
            view.setTranslationX(this.selectedStartX + this.f - view.getLeft());
            view.setTranslationY(this.selectedStartY + this.g - view.getTop());
        }
    }

    /** moveIfNecessary: when the dragged item's centre is over another item, asks to move there. */
    public final void m(RecyclerView.ViewHolder holder) {
        if (this.n != ACTION_STATE_DRAG || this.q.isLayoutRequested()) {
            return;
        }
        View view = holder.itemView;
        float centerX = this.selectedStartX + this.f + view.getWidth() / 2f;
        float centerY = this.selectedStartY + this.g + view.getHeight() / 2f;
        for (int k = this.q.getChildCount() - 1; k >= 0; k--) {
            View child = this.q.getChildAt(k);
            if (child == view) {
                continue;
            }
            if (centerX >= child.getLeft() && centerX <= child.getRight() && centerY >= child.getTop() && centerY <= child.getBottom()) {
                RecyclerView.ViewHolder target = this.q.getChildViewHolder(child);
                if (target != null && target.getBindingAdapterPosition() != -1 && holder.getBindingAdapterPosition() != -1) {
                    this.m.onMove(this.q, holder, target);
                }
                return;
            }
        }
    }

    /** Scrolls the list when the dragged item is held past its edge; true when it scrolled. */
    public final boolean scrollIfNecessary() {
        if (this.c == null) {
            this.dragScrollStartTime = Long.MIN_VALUE;
            return false;
        }
        long now = System.currentTimeMillis();
        long scrollDuration = this.dragScrollStartTime == Long.MIN_VALUE ? 0 : now - this.dragScrollStartTime;
        RecyclerView.LayoutManager lm = this.q.getLayoutManager();
        View view = this.c.itemView;
        int scrollX = 0;
        int scrollY = 0;
        lm.getDecoratedBoundsWithMargins(this.tmpRect, view);
        if (lm.canScrollHorizontally()) {
            int curX = (int) (this.selectedStartX + this.f);
            int leftDiff = curX - this.tmpRect.left + view.getLeft() - this.q.getPaddingLeft();
            int rightDiff = curX + view.getWidth() + this.tmpRect.right - view.getRight() - (this.q.getWidth() - this.q.getPaddingRight());
            if (this.f < 0 && leftDiff < 0) {
                scrollX = leftDiff;
            } else if (this.f > 0 && rightDiff > 0) {
                scrollX = rightDiff;
            }
        }
        if (lm.canScrollVertically()) {
            int curY = (int) (this.selectedStartY + this.g);
            int topDiff = curY - (view.getTop() - this.tmpRect.top) - this.q.getPaddingTop();
            int bottomDiff = curY + view.getHeight() + (this.tmpRect.bottom - view.getBottom()) - (this.q.getHeight() - this.q.getPaddingBottom());
            if (this.g < 0 && topDiff < 0) {
                scrollY = topDiff;
            } else if (this.g > 0 && bottomDiff > 0) {
                scrollY = bottomDiff;
            }
        }
        if (scrollX != 0) {
            scrollX = this.m.interpolateOutOfBoundsScroll(this.q, view.getWidth(), scrollX, scrollDuration);
        }
        if (scrollY != 0) {
            scrollY = this.m.interpolateOutOfBoundsScroll(this.q, view.getHeight(), scrollY, scrollDuration);
        }
        if (scrollX != 0 || scrollY != 0) {
            if (this.dragScrollStartTime == Long.MIN_VALUE) {
                this.dragScrollStartTime = now;
            }
            this.q.scrollBy(scrollX, scrollY);
            // The item stays under the finger while the content under it moves.
            view.setTranslationX(this.selectedStartX + this.f - view.getLeft());
            view.setTranslationY(this.selectedStartY + this.g - view.getTop());
            return true;
        }
        this.dragScrollStartTime = Long.MIN_VALUE;
        return false;
    }
}
