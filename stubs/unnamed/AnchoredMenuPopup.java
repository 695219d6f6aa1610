// Stand-in for androidx.appcompat.view.menu.MenuPopupHelper: shows a menu (a menu builder or a
// submenu) in a popup anchored to a view; onDismiss drops the popup.
package unnamed;

import android.content.Context;
import android.view.View;

public class AnchoredMenuPopup {
    public final Context context;
    public final MenuModel menu;
    public View anchorView;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    /** Gravity.START unless changed. */
    public int dropDownGravity = 8388611;
    public MenuPresenterCallback presenterCallback;
    public PopupMenuController popup;

    public AnchoredMenuPopup(Context context, MenuModel menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    /**
     * MenuPopupHelper picks a cascading or a standard popup from the screen width; this stub
     * always builds one PopupMenuController.
     */
    public PopupMenuController getPopup() {
        if (this.popup == null) {
            PopupMenuController created = new PopupMenuController(this.context, this.menu);
            created.setCallback(this.presenterCallback);
            created.setOnDismissListener(() -> {
                MenuPresenterCallback cb = created.callback;
                if (cb != null) {
                    cb.onCloseMenu(this.menu, true);
                }
                onDismiss();
            });
            this.popup = created;
        }
        return this.popup;
    }

    public boolean isShowing() {
        return this.popup != null && this.popup.isShowing();
    }

    /** Shows the popup; false when there is no anchor to show it at. */
    public boolean tryShow() {
        if (isShowing()) {
            return true;
        }
        if (this.anchorView == null) {
            return false;
        }
        PopupMenuController controller = getPopup();
        controller.anchor = this.anchorView;
        controller.dropDownGravity = this.dropDownGravity;
        controller.show();
        return true;
    }

    /**
     * Unlike MenuPopupHelper, this calls no outside dismiss listener, since the stub has no
     * setOnDismissListener.
     */
    public void onDismiss() {
        this.popup = null;
    }
}
