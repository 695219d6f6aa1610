/*
 * A menu popup for a MenuBarPresenter with two modes: mode 1 shows the overflow menu and mode 0
 * shows a submenu. Both constructors take the presenter's popupCallback as presenterCallback and
 * hand it to popup when one exists. onDismiss clears the presenter's matching popup reference
 * before the base dismissal.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.dalneria.launcher.R;

public final class OverflowMenuPopup extends AnchoredMenuPopup {
    public final int mode;
    public final MenuBarPresenter menuOwner;

    public OverflowMenuPopup(MenuBarPresenter owner, Context context, LoadResult menu, View view) {
        super(context, menu, view, true, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 1;
        this.menuOwner = owner;
        this.dropDownGravity = 8388613;
        OverflowCallback callback = (OverflowCallback) (this.presenterCallback = owner.popupCallback);
        PopupMenuController popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        int i = this.mode;
        MenuBarPresenter owner = this.menuOwner;
        switch (i) {
            case 0:
                owner.actionButtonPopup = null;
                super.onDismiss();
                return;
            default:
                LoadResult menu = owner.menu;
                // Dismissing the overflow also closes the presenter's menu, passing true, when one
                // is set.
                if (menu != null) {
                    menu.close(true);
                }
                owner.overflowPopup = null;
                super.onDismiss();
                return;
        }
    }

    public OverflowMenuPopup(MenuBarPresenter owner, Context context, NestedMenu submenu, View view) {
        super(context, submenu, view, false, R.attr.actionOverflowMenuStyle, 0);
        this.mode = 0;
        this.menuOwner = owner;
        // Without flag bit 32 on the submenu's item, the popup anchors to the overflow button, or
        // to menuView when there is no button.
        if ((submenu.item.flags & 32) != 32) {
            View overflowButton = owner.overflowButton;
            this.anchorView = overflowButton == null ? (View) owner.menuView : overflowButton;
        }
        OverflowCallback callback = (OverflowCallback) (this.presenterCallback = owner.popupCallback);
        PopupMenuController popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }
}
