// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AAR not served): lays items one
// after another along its orientation (vertical by default), from an anchor item, filling the
// visible space, scrolling by offsetting children, adding the ones that come into view and
// recycling the ones that leave it. Uses the app's OrientationHelper(Impl) for the axis
// and ChildViewFinder as its layout state. No reverse layout or stack-from-end.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildViewFinder;
import unnamed.OrientationHelper;
import unnamed.OrientationMetrics;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    public int orientation;
    public OrientationMetrics orientationHelper;
    public final ChildViewFinder layoutState = new ChildViewFinder();
    // Position to show first at the next layout (scrollToPosition), -1 when none.
    public int pendingScrollPosition = RecyclerView.NO_POSITION;
    public int pendingScrollOffset;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.orientationHelper = (OrientationMetrics) OrientationHelper.create(this, orientation);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return this.orientation == VERTICAL;
    }

    @Override
    public boolean canScrollHorizontally() {
        return this.orientation == HORIZONTAL;
    }

    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void scrollToPositionWithOffset(int position, int offset) {
        this.pendingScrollPosition = position;
        this.pendingScrollOffset = offset;
        requestLayout();
    }

    /** First position of the chunk that holds position (a grid aligns to its row). */
    public int chunkStart(int position) {
        return position;
    }

    // Whether the list is measured without a bound along its axis (everything gets laid out).
    private boolean unbounded() {
        return (this.orientation == VERTICAL ? this.startEdge : this.endEdge) == View.MeasureSpec.UNSPECIFIED;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        OrientationMetrics helper = this.orientationHelper;
        int anchor = 0;
        int offset = 0;
        if (this.pendingScrollPosition != RecyclerView.NO_POSITION) {
            anchor = this.pendingScrollPosition;
            offset = this.pendingScrollOffset;
            this.pendingScrollPosition = RecyclerView.NO_POSITION;
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (params.holder != null && !params.holder.isRemoved() && params.holder.position >= 0) {
                    anchor = params.holder.position;
                    offset = helper.getDecoratedStart(child) - helper.getStartAfterPadding();
                    break;
                }
            }
        }
        anchor = chunkStart(Math.max(0, Math.min(anchor, count - 1)));
        detachAndScrapAttachedViews(recycler);
        int start = helper.getStartAfterPadding() + offset;
        fill(recycler, state, anchor, start, 1, unbounded() ? Integer.MAX_VALUE : helper.getEndAfterPadding() - start);
        if (anchor > 0) {
            fill(recycler, state, anchor - 1, start, -1, unbounded() ? Integer.MAX_VALUE : start - helper.getStartAfterPadding());
        }
        if (!unbounded()) {
            fixGaps(recycler, state);
        }
    }

    /**
     * Lays out chunks from position in direction dir (1 toward the end, -1 toward the start) with
     * edge as the first one's start (or end), until available space is used. Returns the new edge.
     */
    public int fill(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int edge, int dir, int available) {
        ChildViewFinder ls = this.layoutState;
        ls.currentPosition = position;
        ls.itemDirection = dir;
        ls.layoutDirection = dir;
        ls.offset = edge;
        ls.availableSpace = available;
        ls.itemCount = state.getItemCount();
        ls.scrapList = null;
        while (ls.availableSpace > 0 && ls.currentPosition >= 0 && ls.currentPosition < ls.itemCount) {
            int consumed = layoutChunk(recycler, state, ls);
            if (consumed <= 0 && ls.availableSpace == Integer.MAX_VALUE) {
                // An empty item in an unbounded list still advances.
                continue;
            }
            ls.availableSpace -= consumed;
        }
        return ls.offset;
    }

    /** Lays out the next item of the layout state; returns the space it took along the axis. */
    public int layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, ChildViewFinder ls) {
        View view = ls.getNextViewForPosition(recycler);
        if (view == null) {
            return 0;
        }
        addView(view, ls.layoutDirection > 0 ? -1 : 0);
        measureChildWithMargins(view, 0, 0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int along;
        int across;
        if (this.orientation == VERTICAL) {
            along = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            across = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
        } else {
            along = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            across = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
        }
        placeAlong(view, ls, along, this.orientation == VERTICAL ? getPaddingLeft() : getPaddingTop(), across);
        ls.offset += ls.layoutDirection * along;
        return along;
    }

    /** Places view at the layout state's edge, size along the axis, at across-offset crossStart. */
    public void placeAlong(View view, ChildViewFinder ls, int along, int crossStart, int across) {
        int start = ls.layoutDirection > 0 ? ls.offset : ls.offset - along;
        if (this.orientation == VERTICAL) {
            layoutDecoratedWithMargins(view, crossStart, start, crossStart + across, start + along);
        } else {
            layoutDecoratedWithMargins(view, start, crossStart, start + along, crossStart + across);
        }
    }

    // After a layout: no gap before the first item nor after the last one while items remain.
    private void fixGaps(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return;
        }
        OrientationMetrics helper = this.orientationHelper;
        int startPad = helper.getStartAfterPadding();
        int endPad = helper.getEndAfterPadding();
        View first = getChildAt(0);
        int firstStart = helper.getDecoratedStart(first);
        if (getPosition(first) == 0 && firstStart > startPad) {
            helper.offsetChildren(startPad - firstStart);
            View last = getChildAt(getChildCount() - 1);
            int lastEnd = helper.getDecoratedEnd(last);
            fill(recycler, state, getPosition(last) + 1, lastEnd, 1, endPad - lastEnd);
        }
        first = getChildAt(0);
        firstStart = helper.getDecoratedStart(first);
        View last = getChildAt(getChildCount() - 1);
        int lastEnd = helper.getDecoratedEnd(last);
        if (getPosition(last) == state.getItemCount() - 1 && lastEnd < endPad) {
            int shift = endPad - lastEnd;
            if (getPosition(first) == 0) {
                shift = Math.min(shift, Math.max(0, startPad - firstStart));
            }
            if (shift > 0) {
                helper.offsetChildren(shift);
                first = getChildAt(0);
                firstStart = helper.getDecoratedStart(first);
                if (getPosition(first) > 0) {
                    fill(recycler, state, getPosition(first) - 1, firstStart, -1, firstStart - startPad);
                }
                // Never past the first item: it stays at the padding start.
                first = getChildAt(0);
                firstStart = helper.getDecoratedStart(first);
                if (getPosition(first) == 0 && firstStart > startPad) {
                    helper.offsetChildren(startPad - firstStart);
                }
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return this.orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return this.orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    /** Scrolls by delta pixels (positive toward the end); returns the distance scrolled. */
    public int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        OrientationMetrics helper = this.orientationHelper;
        int startPad = helper.getStartAfterPadding();
        int endPad = helper.getEndAfterPadding();
        int abs = Math.abs(delta);
        int consumed;
        if (delta > 0) {
            View last = getChildAt(getChildCount() - 1);
            int lastEnd = helper.getDecoratedEnd(last);
            int hidden = lastEnd - endPad;
            if (abs > hidden) {
                fill(recycler, state, getPosition(last) + 1, lastEnd, 1, abs - hidden);
            }
            last = getChildAt(getChildCount() - 1);
            int max = getPosition(last) == state.getItemCount() - 1 ? helper.getDecoratedEnd(last) - endPad : abs;
            consumed = Math.min(abs, Math.max(0, max));
        } else {
            View first = getChildAt(0);
            int firstStart = helper.getDecoratedStart(first);
            int hidden = startPad - firstStart;
            if (abs > hidden) {
                fill(recycler, state, getPosition(first) - 1, firstStart, -1, abs - hidden);
            }
            first = getChildAt(0);
            int max = getPosition(first) == 0 ? startPad - helper.getDecoratedStart(first) : abs;
            consumed = Math.min(abs, Math.max(0, max));
        }
        int scrolled = delta > 0 ? consumed : -consumed;
        helper.offsetChildren(-scrolled);
        recycleOutOfBounds(recycler);
        return scrolled;
    }

    private void recycleOutOfBounds(RecyclerView.Recycler recycler) {
        OrientationMetrics helper = this.orientationHelper;
        int startPad = helper.getStartAfterPadding();
        int endPad = helper.getEndAfterPadding();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (helper.getDecoratedEnd(child) <= startPad || helper.getDecoratedStart(child) >= endPad) {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    @Override
    public boolean canScrollInDirection(int direction, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return false;
        }
        OrientationMetrics helper = this.orientationHelper;
        if (direction > 0) {
            View last = getChildAt(getChildCount() - 1);
            return getPosition(last) < state.getItemCount() - 1 || helper.getDecoratedEnd(last) > helper.getEndAfterPadding();
        }
        View first = getChildAt(0);
        return getPosition(first) > 0 || helper.getDecoratedStart(first) < helper.getStartAfterPadding();
    }

    // Scroll bar values: pixels per visible item times the items before, in view and in total.
    private float pixelsPerItem() {
        View first = getChildAt(0);
        View last = getChildAt(getChildCount() - 1);
        int span = this.orientationHelper.getDecoratedEnd(last) - this.orientationHelper.getDecoratedStart(first);
        return (float) span / (Math.abs(getPosition(last) - getPosition(first)) + 1);
    }

    @Override
    public int computeScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        return Math.round(getPosition(first) * pixelsPerItem()
                + (this.orientationHelper.getStartAfterPadding() - this.orientationHelper.getDecoratedStart(first)));
    }

    @Override
    public int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        int span = this.orientationHelper.getDecoratedEnd(getChildAt(getChildCount() - 1))
                - this.orientationHelper.getDecoratedStart(getChildAt(0));
        return Math.min(this.orientationHelper.getTotalSpace(), span);
    }

    @Override
    public int computeScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return (int) (pixelsPerItem() * state.getItemCount());
    }
}
