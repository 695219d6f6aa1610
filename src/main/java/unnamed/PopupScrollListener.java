/*
 * A scroll listener for a DropDownListPopup. When the user starts a touch scroll (state 1), the
 * window's input method mode is not INPUT_METHOD_NOT_NEEDED (2) and the window has content, the
 * popup's resize task runs at once.
 */
package unnamed;

import android.widget.AbsListView;
import android.widget.PopupWindow;

public final class PopupScrollListener implements AbsListView.OnScrollListener {
    public final DropDownListPopup popup;

    public PopupScrollListener(DropDownListPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        DropDownListPopup listPopup = this.popup;
        PopupResizeTask resizeTask = listPopup.resizeTask;
        PopupWindow popupWindow = listPopup.popupWindow;
        if (scrollState == 1 && popupWindow.getInputMethodMode() != 2 && popupWindow.getContentView() != null) {
            // Removing the posted copy first keeps the handler from running the task again later.
            listPopup.handler.removeCallbacks(resizeTask);
            resizeTask.run();
        }
    }
}
