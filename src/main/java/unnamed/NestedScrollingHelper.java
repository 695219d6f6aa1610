package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 嵌套滚动回调：父视图与子视图之间协商滚动距离的分配。
 */
public interface NestedScrollingHelper {

    /**
     * 嵌套滚动被接受时回调。
     */
    void onNestedScrollAccepted(View child, View target, int axes, int type);

    /**
     * 子视图滚动前回调。
     */
    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);

    /**
     * 子视图滚动后回调。
     */
    void onNestedScroll(ViewGroup view, int dx, int dy, int dxConsumed, int dyConsumed, int type);

    /**
     * 嵌套滚动结束时回调。
     */
    void onStopNestedScroll(View view, int type);

    /**
     * 是否接管本次嵌套滚动。
     */
    boolean onStartNestedScroll(View child, View target, int axes, int type);
}
