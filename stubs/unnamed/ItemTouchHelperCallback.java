// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback.
// Flags: per action state a byte of directions (UP 1, DOWN 2, LEFT 4, RIGHT 8), idle in bits 0-7,
// swipe in 8-15, drag in 16-23.
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemTouchHelperCallback {
    public static final int UP = 1;
    public static final int DOWN = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final DragScrollInterpolator dragScrollInterpolator = new DragScrollInterpolator(0);
    public static final DragScrollInterpolator dragScrollCapInterpolator = new DragScrollInterpolator(1);
    // Largest drag scroll per frame, in pixels (20 dp at density 1).
    public int maxDragScrollPerFrame = 20;

    public static int makeMovementFlags(int dragFlags, int swipeFlags) {
        return (swipeFlags | dragFlags) | (swipeFlags << 8) | (dragFlags << 16);
    }

    public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder);

    /** The dragged holder is over target; true when the adapter moved it. */
    public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target);

    public abstract void onSwiped(RecyclerView.ViewHolder holder, int direction);

    /** Puts the view back at rest once the interaction and its animation ended. */
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /** Pixels to scroll this frame while dragging past an edge. */
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        int direction = (int) Math.signum(viewSizeOutOfBounds);
        float outOfBoundsRatio = Math.min(1f, Math.abs(viewSizeOutOfBounds) * 1f / viewSize);
        int cap = (int) (direction * this.maxDragScrollPerFrame * recyclerView.getResources().getDisplayMetrics().density
                * dragScrollCapInterpolator.getInterpolation(outOfBoundsRatio));
        float timeRatio = msSinceStartScroll > 2000 ? 1f : msSinceStartScroll / 2000f;
        int value = (int) (cap * dragScrollInterpolator.getInterpolation(timeRatio));
        if (value == 0) {
            return viewSizeOutOfBounds > 0 ? 1 : -1;
        }
        return value;
    }
}
