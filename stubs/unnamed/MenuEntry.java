// Stand-in for androidx.appcompat.view.menu.MenuItemImpl as menu lists see it (the hovered or
// listed entry): title, icon, flags, visibility, enabled state and an optional submenu.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class MenuEntry {
    public CharSequence title;
    public Drawable icon;
    /** Show-as-action and state flags (32: always shown as an action, as AndroidX's IS_ACTION). */
    public int flags;
    public boolean visible = true;
    public boolean enabled = true;
    public SubMenuBuilder subMenu;
    public MenuItem.OnMenuItemClickListener clickListener;

    public boolean hasSubMenu() {
        return this.subMenu != null;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
