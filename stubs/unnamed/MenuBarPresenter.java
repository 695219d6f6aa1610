// Stand-in for androidx.appcompat.widget.ActionMenuPresenter: owns the overflow popup of an action
// menu and the popup of an action button's submenu.
package unnamed;

import android.content.Context;
import android.view.View;

public class MenuBarPresenter {
    public final Context context;
    public LoadResult menu;
    public View menuView;
    public View overflowButton;
    public final OverflowCallback popupCallback = new OverflowCallback(this);
    public OverflowMenuPopup overflowPopup;
    public OverflowMenuPopup actionButtonPopup;

    public MenuBarPresenter(Context context) {
        this.context = context;
    }

    public boolean isOverflowMenuShowing() {
        return this.overflowPopup != null && this.overflowPopup.isShowing();
    }

    /** Shows the overflow menu at the overflow button; false when it cannot be shown. */
    public boolean showOverflowMenu() {
        if (isOverflowMenuShowing() || this.menu == null || !this.menu.hasVisibleItems()
                || (this.overflowButton == null && this.menuView == null)) {
            return false;
        }
        OverflowMenuPopup popup = new OverflowMenuPopup(this, this.context, this.menu, this.overflowButton != null ? this.overflowButton : this.menuView);
        if (!popup.tryShow()) {
            return false;
        }
        this.overflowPopup = popup;
        return true;
    }
}
