// Stand-in for androidx.appcompat.view.menu.MenuPresenter.Callback: told when a presenter's menu
// closes or opens a submenu (the menu is a LoadResult or a MenuModel).
package unnamed;

public interface MenuPresenterCallback {
    void onCloseMenu(Object menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(Object subMenu);
}
