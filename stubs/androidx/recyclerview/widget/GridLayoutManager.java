// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AAR not served): a
// LinearLayoutManager whose chunks are rows (or columns) of spanCount items of equal width (or
// height), each row as tall as its tallest item. Every item takes one span.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildViewFinder;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this(context, spanCount, VERTICAL, false);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        if (spanCount != this.spanCount) {
            this.spanCount = spanCount;
            requestLayout();
        }
    }

    public int getSpanCount() {
        return this.spanCount;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return this.orientation == VERTICAL
                ? new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public int chunkStart(int position) {
        return position - position % this.spanCount;
    }

    @Override
    public int layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, ChildViewFinder ls) {
        int rowStart = chunkStart(ls.currentPosition);
        int rowEnd = Math.min(rowStart + this.spanCount, state.getItemCount());
        boolean vertical = this.orientation == VERTICAL;
        int crossPadding = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSpace = vertical ? this.width - getPaddingLeft() - getPaddingRight() : this.height - getPaddingTop() - getPaddingBottom();
        int crossMode = vertical ? this.endEdge : this.startEdge;
        int alongMode = vertical ? this.startEdge : this.endEdge;
        View[] row = new View[rowEnd - rowStart];
        int along = 0;
        for (int k = 0; k < row.length; k++) {
            View view = recycler.getViewForPosition(rowStart + k);
            row[k] = view;
            addView(view, ls.layoutDirection > 0 ? -1 : k);
            // Span k covers [k * space / spanCount, (k + 1) * space / spanCount).
            int spanSize = (k + 1) * crossSpace / this.spanCount - k * crossSpace / this.spanCount;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int crossMargins = vertical ? params.leftMargin + params.rightMargin : params.topMargin + params.bottomMargin;
            int alongMargins = vertical ? params.topMargin + params.bottomMargin : params.leftMargin + params.rightMargin;
            int crossSpec = getChildMeasureSpec(spanSize, crossMode == View.MeasureSpec.UNSPECIFIED ? crossMode : View.MeasureSpec.EXACTLY,
                    crossMargins, vertical ? params.width : params.height, false);
            int alongSpec = getChildMeasureSpec(vertical ? this.height : this.width, alongMode,
                    alongMargins, vertical ? params.height : params.width, true);
            if (vertical) {
                view.measure(crossSpec, alongSpec);
                along = Math.max(along, getDecoratedMeasuredHeight(view) + alongMargins);
            } else {
                view.measure(alongSpec, crossSpec);
                along = Math.max(along, getDecoratedMeasuredWidth(view) + alongMargins);
            }
        }
        for (int k = 0; k < row.length; k++) {
            int spanStart = crossPadding + k * crossSpace / this.spanCount;
            int spanEnd = crossPadding + (k + 1) * crossSpace / this.spanCount;
            placeAlong(row[k], ls, along, spanStart, spanEnd - spanStart);
        }
        ls.offset += ls.layoutDirection * along;
        ls.currentPosition = ls.layoutDirection > 0 ? rowEnd : rowStart - 1;
        return along;
    }
}
