/*
 * Lets a view expose and accept the menu item it displays.
 */
package unnamed;

public interface MenuItemView {
    public MenuItemImpl getItemData();

    public void setItemData(MenuItemImpl menuItemImpl);
}
