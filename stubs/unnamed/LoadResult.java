// Stand-in for androidx.appcompat.view.menu.MenuBuilder where the presenters and popups hold the
// menu they show (MenuModel has the items and closing); performItemAction runs a chosen item.
// The DataStore states (StoreState) extend it too, without a menu: SessionRunContinuation returns the
// state it loads as a LoadResult.
package unnamed;

import android.content.Context;

public class LoadResult extends MenuModel {

    /** Flag of performItemAction: keep the menu open after the item ran. */
    public static final int FLAG_PERFORM_NO_CLOSE = 1;

    public LoadResult(Context context) {
        super(context);
    }

    /**
     * Runs item: its click listener first; an item with an action view expands it, an item with a
     * submenu asks presenter to open that submenu. The menu closes (with its parents) unless the
     * action view or submenu took over, or flags hold FLAG_PERFORM_NO_CLOSE for a plain item.
     * A null or disabled item does nothing and gives false.
     */
    public boolean performItemAction(MenuItemImpl item, MenuPresenter presenter, int flags) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean invoked = item.invoke();
        if (item.actionView != null) {
            invoked |= item.expandActionView();
            if (invoked) {
                close(true);
            }
        } else if (item.hasSubMenu()) {
            invoked |= presenter != null && presenter.openSubMenu(item.subMenu);
            if (!invoked) {
                close(true);
            }
        } else if ((flags & FLAG_PERFORM_NO_CLOSE) == 0) {
            close(true);
        }
        return invoked;
    }
}
