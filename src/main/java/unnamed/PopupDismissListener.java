package unnamed;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Clears the owner's popup reference only when it still points to the dismissed
 * {@link PopupWindow} instance.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final View anchorView;
    public final HintPopup owner;
    public final PopupWindow popup;

    public PopupDismissListener(View anchorView, HintPopup owner, PopupWindow popup) {
        this.anchorView = anchorView;
        this.owner = owner;
        this.popup = popup;
    }

    /**
     * Runs on every dismissal, even when owner already holds a newer popup. The pending showTask
     * and the animation are cleared in both cases.
     */
    @Override
    public final void onDismiss() {
        // 取消待执行的回调和正在运行的动画。
        this.anchorView.removeCallbacks(this.owner.showTask);
        this.anchorView.animate().cancel();

        // 若当前记录的 popup 正是刚刚关闭的那个实例，则将其清空；
        // 已被替换为新实例时保持不变。
        if (this.owner.popup == popup) {
            this.owner.popup = null;
        }
    }
}
