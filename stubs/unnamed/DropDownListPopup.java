// Stand-in for androidx.appcompat.widget.ListPopupWindow: a list in a PopupWindow below an anchor.
// While the list is scrolled it is resized (PopupResizeTask) to fit.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/**
 * Shows adapter's rows in a popup dropped below anchor, building the list on first show and
 * dropping it on dismiss.
 */
public class DropDownListPopup {
    public final Context context;
    public final PopupWindow popupWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PopupResizeTask resizeTask = new PopupResizeTask(this);
    public ScrollListView list;
    public ListAdapter adapter;
    public View anchor;
    public int dropDownGravity = Gravity.NO_GRAVITY;
    /** Rows shown at most before the list scrolls. */
    public int maxRows = Integer.MAX_VALUE;

    public DropDownListPopup(Context context) {
        this.context = context;
        this.popupWindow = new PopupWindow(context, null, android.R.attr.listPopupWindowStyle);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // The popup is focusable from the start here, unlike AndroidX, where it becomes focusable
        // only once made modal.
        this.popupWindow.setFocusable(true);
    }

    public ScrollListView createList(Context context, boolean hijackFocus) {
        return new ScrollListView(context, hijackFocus);
    }

    public boolean isShowing() {
        return this.popupWindow.isShowing();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }

    public void show() {
        if (this.list == null) {
            this.list = createList(this.context, !this.popupWindow.isFocusable());
            this.list.setAdapter(this.adapter);
            this.list.setOnScrollListener(new PopupScrollListener(this));
            this.popupWindow.setContentView(this.list);
        }
        // This stub always wraps content and never reads maxRows, unlike AndroidX, which measures
        // the rows to size the popup.
        this.popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (this.popupWindow.isShowing()) {
            this.popupWindow.update(this.anchor, -1, -1);
        } else if (this.anchor != null) {
            this.popupWindow.showAsDropDown(this.anchor, 0, 0, this.dropDownGravity);
        }
    }

    public void dismiss() {
        this.popupWindow.dismiss();
        this.handler.removeCallbacks(this.resizeTask);
        this.popupWindow.setContentView(null);
        this.list = null;
    }
}
