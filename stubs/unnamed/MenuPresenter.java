// Stand-in for androidx.appcompat.view.menu.MenuPresenter: shows a menu builder's items.
package unnamed;

import android.content.Context;

public interface MenuPresenter {
    void initForMenu(Context context, LoadResult menu);

    /**
     * Unlike androidx's updateMenuView, this takes no cleared flag.
     */
    void updateMenuView();

    void onCloseMenu(LoadResult menu, boolean allMenusAreClosing);

    boolean openSubMenu(SubMenuBuilder subMenu);

    void setCallback(MenuPresenterCallback callback);

    boolean flagActionItems();

    boolean expandItemActionView(MenuItemImpl item);

    boolean collapseItemActionView(MenuItemImpl item);
}
