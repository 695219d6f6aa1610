// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback#onMenuItemSelected (the toolbar's
// menu callback): told when an item of the menu is selected.
package unnamed;

import android.view.MenuItem;

public interface MenuItemSelectedCallback {
    boolean h(MenuBuilder menu, MenuItem item);
}
