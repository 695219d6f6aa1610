// Stand-in for androidx.appcompat.widget.MenuItemHoverListener: told when the pointer enters or
// leaves a menu row.
package unnamed;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuEntry item);

    void onItemHoverExit(MenuModel menu, MenuEntry item);
}
