// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback#onMenuModeChange (the toolbar's
// menu callback): told when the menu's items change.
package unnamed;

public interface MenuModeCallback {
    void p(MenuBuilder menu);
}
