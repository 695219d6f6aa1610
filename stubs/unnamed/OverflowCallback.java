// Stand-in for androidx.appcompat.widget.ActionMenuPresenter.PopupPresenterCallback: when a
// submenu popup closes, the root menu closes too.
package unnamed;

public final class OverflowCallback implements MenuPresenterCallback {
    public final MenuBarPresenter owner;

    public OverflowCallback(MenuBarPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onCloseMenu(Object menu, boolean allMenusAreClosing) {
        if (menu instanceof SubMenuBuilder && this.owner.menu != null) {
            this.owner.menu.close(false);
        }
    }

    @Override
    public boolean onOpenSubMenu(Object subMenu) {
        return false;
    }
}
