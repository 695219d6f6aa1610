// Stand-in for androidx.appcompat.widget.ListPopupWindow.ResizePopupRunnable: when the list has
// more rows than it shows, the popup stops making room for the keyboard and is shown again, so it
// takes the height it needs.
package unnamed;

import android.widget.PopupWindow;

public final class PopupResizeTask implements Runnable {
    public final DropDownListPopup popup;

    public PopupResizeTask(DropDownListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        ScrollListView list = this.popup.list;
        if (list != null && list.isAttachedToWindow() && list.getCount() > list.getChildCount()
                && list.getChildCount() <= this.popup.maxRows) {
            this.popup.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
            this.popup.show();
        }
    }
}
