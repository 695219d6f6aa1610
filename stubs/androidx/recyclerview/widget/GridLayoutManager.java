// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AAR not served): a
// vertical LinearLayoutManager whose chunks are rows of spanCount items of equal width, each row
// as tall as its tallest item. Every item takes one span.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ChildViewFinder;

public class GridLayoutManager extends LinearLayoutManager {
    public int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        setSpanCount(spanCount);
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("A grid needs one column or more, not " + spanCount);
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
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int chunkStart(int position) {
        return position - position % this.spanCount;
    }

    @Override
    public int layoutChunk(RecyclerView.Recycler recycler, RecyclerView.State state, ChildViewFinder ls) {
        int rowStart = chunkStart(ls.currentPosition);
        int rowEnd = Math.min(rowStart + this.spanCount, state.getItemCount());
        int crossSpace = this.width - getPaddingLeft() - getPaddingRight();
        View[] row = new View[rowEnd - rowStart];
        int along = 0;
        for (int k = 0; k < row.length; k++) {
            View view = recycler.getViewForPosition(rowStart + k);
            row[k] = view;
            addView(view, ls.layoutDirection > 0 ? -1 : k);
            // Span k covers [k * space / spanCount, (k + 1) * space / spanCount).
            int spanSize = (k + 1) * crossSpace / this.spanCount - k * crossSpace / this.spanCount;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int crossSpec = getChildMeasureSpec(spanSize, this.endEdge == View.MeasureSpec.UNSPECIFIED ? this.endEdge : View.MeasureSpec.EXACTLY,
                    params.leftMargin + params.rightMargin, params.width, false);
            int alongSpec = getChildMeasureSpec(this.height, this.startEdge,
                    params.topMargin + params.bottomMargin, params.height, true);
            view.measure(crossSpec, alongSpec);
            along = Math.max(along, getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin);
        }
        for (int k = 0; k < row.length; k++) {
            int spanStart = getPaddingLeft() + k * crossSpace / this.spanCount;
            int spanEnd = getPaddingLeft() + (k + 1) * crossSpace / this.spanCount;
            placeAlong(row[k], ls, along, spanStart, spanEnd - spanStart);
        }
        ls.offset += ls.layoutDirection * along;
        ls.currentPosition = ls.layoutDirection > 0 ? rowEnd : rowStart - 1;
        return along;
    }
}
