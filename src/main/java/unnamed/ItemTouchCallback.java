/*
 * Serves two roles, chosen by the constructor. With an AppGridAdapter owner it handles dragging
 * grid items: it raises and translates the dragged view, scrolls when the view passes an edge, and
 * on release restores the view and submits pending item changes. With an ActionBarContextView
 * owner it listens to an animation and tracks whether it was canceled. Each instance method casts
 * owner to the type its role needs, so calling a method of the other role throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public final class ItemTouchCallback implements ViewPropertyAnimatorListener {
    /**
     * Holds the AppGridAdapter or the ActionBarContextView given to the constructor; methods cast
     * it without checking.
     */
    public final Object owner;
    /**
     * The adapter constructor sets this to -1, and it is loaded from resources on the first
     * scroll; the ActionBarContextView constructor leaves it at 0, which onAnimationEnd passes on.
     */
    public int maxDragScrollPerFrame;
    /**
     * Static, so every instance shares it; this one scales scrolling by elapsed time, and the next
     * by how far the view is out of bounds.
     */
    public static final DragScrollInterpolator dragScrollInterpolator = new DragScrollInterpolator(0);
    public static final DragScrollInterpolator dragScrollCapInterpolator = new DragScrollInterpolator(1);
    /**
     * onAnimationCancel sets this and onAnimationStart clears it; the adapter constructor's value
     * is never read by the adapter-role methods.
     */
    public boolean canceled;

    public ItemTouchCallback(AppGridAdapter appGridAdapter, boolean canceled) {
        this.maxDragScrollPerFrame = -1;
        this.owner = appGridAdapter;
        this.canceled = canceled;
    }
    
    public ItemTouchCallback(ActionBarContextView actionBarContextView) {
        this.canceled = false;
        this.owner = actionBarContextView;
    }

    /**
     * Moves the bits under mask 0x303030 (16 and 32 in each of the three low bytes) down to 4 and
     * 8, and keeps all other bits. With layoutDirection == 0, 16→4 and 32→8. Otherwise they swap: 16→8 and
     * 32→4.
     */
    public static int convertToRelativeDirection(int flags, int layoutDirection) {
        int masked = 3158064 & flags;
        if (masked == 0) {
            return flags;
        }
        int unmasked = flags & (~masked);
        if (layoutDirection == 0) {
            return unmasked | (masked >> 2);
        }
        // Example: masked 16 shifts to 8, which is outside the mask and is kept; 32 shifts to 16,
        // still inside, so it drops two more places to 4; 48 gives 8|4 = 12.
        int shifted = masked >> 1;
        int shiftedMasked = shifted & 3158064;
        return unmasked | ((-3158065) & shifted) | shiftedMasked >> 2;
    }

    /**
     * The inverse mapping for mask 0xC0C0C. With layoutDirection == 0, 4→16 and 8→32. Otherwise 4→32 and 8→16.
     * Flags with no masked bits come back unchanged.
     */
    public static int convertToAbsoluteDirection(int flags, int layoutDirection) {
        int masked = 789516 & flags;
        if (masked == 0) {
            return flags;
        }
        int unmasked = flags & (~masked);
        if (layoutDirection == 0) {
            return unmasked | (masked << 2);
        }
        // Example: masked 4 shifts to 8, still inside the mask, so it rises two more places to 32;
        // 8 shifts to 16, which is outside the mask and stays.
        int shifted = masked << 1;
        int shiftedMasked = 789516 & shifted;
        return unmasked | ((-789517) & shifted) | shiftedMasked << 2;
    }

    /**
     * On the first active frame with no previous-elevation tag, saves the view's elevation in that
     * tag and lifts the view 1 above its highest sibling (siblings at 2 and 6 give 7); the tag
     * stops later frames lifting it again until clearView removes it.
     */
    public static void applyItemTranslation(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        if (isCurrentlyActive && view.getTag(R.id.item_touch_helper_previous_elevation) == null) {
            WeakHashMap weakHashMap = ViewStyler.viewMap;
            Float valueOf = Float.valueOf(view.getElevation());
            int childCount = recyclerView.getChildCount();
            float maxElevation = 0.0f;
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                if (childAt != view) {
                    WeakHashMap weakHashMap2 = ViewStyler.viewMap;
                    float elevation = childAt.getElevation();
                    if (elevation > maxElevation) {
                        maxElevation = elevation;
                    }
                }
            }
            view.setElevation(maxElevation + 1.0f);
            view.setTag(R.id.item_touch_helper_previous_elevation, valueOf);
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public final void onAnimationEnd() {
        // onAnimationCancel() sets canceled and onAnimationStart() clears it, so this runs only
        // when no cancel arrived after the last onAnimationStart().
        if (!this.canceled) {
            ActionBarContextView actionBarContextView = (ActionBarContextView) this.owner;
            actionBarContextView.g = null;
            ActionBarContextView.b(actionBarContextView, this.maxDragScrollPerFrame);
        }
    }

    @Override
    public final void onAnimationCancel() {
        this.canceled = true;
    }

    @Override
    public final void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.owner);
        this.canceled = false;
    }

    /**
     * Undoes applyItemTranslation and any alpha or scale change, then settles the adapter's
     * pending items: null does nothing, not dirty drops them, and dirty submits them to the
     * differ.
     */
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Calling getClass throws NullPointerException early if either argument is null.
        recyclerView.getClass();
        viewHolder.getClass();
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            Float f = (Float) tag;
            float floatValue = f.floatValue();
            WeakHashMap weakHashMap = ViewStyler.viewMap;
            view.setElevation(floatValue);
        }
        // Clearing the tag lets the next drag save a fresh elevation; a tag that is not a Float is
        // dropped without restoring anything.
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        AppGridAdapter appGridAdapter = (AppGridAdapter) this.owner;
        ArrayList arrayList = appGridAdapter.items;
        if (arrayList == null) {
            return;
        }
        if (!appGridAdapter.dirty) {
            appGridAdapter.items = null;
            return;
        }
        List list = IterableUtils.toList(arrayList);
        appGridAdapter.dirty = false;
        // dirty is cleared and lastAnimatedPosition is set to Integer.MAX_VALUE before submitting,
        // and items is left in place on this path.
        appGridAdapter.lastAnimatedPosition = Integer.MAX_VALUE;
        appGridAdapter.differ.submitList(list, new PostedUpdate(4, appGridAdapter, list));
    }

    /**
     * Returns this frame's scroll in pixels: the per-frame cap, scaled by the capped out-of-bounds
     * fraction and its sign and then by elapsed time, with each int cast truncating toward zero.
     */
    public final int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
        if (this.maxDragScrollPerFrame == -1) {
            this.maxDragScrollPerFrame = recyclerView.getResources().getDimensionPixelSize(R.dimen.item_touch_helper_max_drag_scroll_per_frame);
        }
        int maxScroll = this.maxDragScrollPerFrame;
        int abs = Math.abs(viewSizeOutOfBounds);
        int signum = (int) Math.signum(viewSizeOutOfBounds);
        // The fraction is capped at 1, so 150 px out on a 100 px view gives 1.0; the sign is
        // applied separately.
        float min = Math.min(1.0f, (abs * 1.0f) / viewSize);
        int interpolation = (int) (dragScrollCapInterpolator.getInterpolation(min) * (signum * maxScroll));
        // The time factor rises linearly until 2000 ms, for example msSinceStartScroll = 500 gives 0.25, and is
        // held at 1 after that.
        float min2 = msSinceStartScroll <= 2000 ? ((float) msSinceStartScroll) / 2000.0f : 1.0f;
        int interpolation2 = (int) (dragScrollInterpolator.getInterpolation(min2) * interpolation);
        // A result that rounds to zero is forced to ±1 so that scrolling continues. With viewSizeOutOfBounds == 0
        // this gives -1.
        if (interpolation2 == 0) {
            if (viewSizeOutOfBounds > 0) {
                return 1;
            }
            return -1;
        }
        return interpolation2;
    }
}
