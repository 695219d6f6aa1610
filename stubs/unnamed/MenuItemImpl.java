// Stand-in for androidx.appcompat.view.menu.MenuItemImpl: a menu entry that may carry an action
// view, which can be expanded in place and collapsed again.
package unnamed;

import android.view.View;

public class MenuItemImpl extends MenuEntry {
    public View actionView;
    public boolean actionViewExpanded;

    public boolean expandActionView() {
        if (this.actionView == null || this.actionViewExpanded) {
            return false;
        }
        this.actionView.setVisibility(View.VISIBLE);
        this.actionViewExpanded = true;
        return true;
    }

    /** Hides an expanded action view; false when there was none to collapse. */
    public boolean collapseActionView() {
        if (this.actionView == null || !this.actionViewExpanded) {
            return false;
        }
        this.actionView.setVisibility(View.GONE);
        this.actionViewExpanded = false;
        return true;
    }

    /** Runs the click listener; true when it consumed the click. */
    public boolean invoke() {
        return this.clickListener != null && this.clickListener.onMenuItemClick(null);
    }
}
