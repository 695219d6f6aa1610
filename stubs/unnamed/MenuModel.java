// Stand-in for androidx.appcompat.view.menu.MenuBuilder as the menu lists use it: the items of a
// menu and the callbacks told when it closes.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class MenuModel {
    public final Context context;
    public final ArrayList<MenuItemImpl> items = new ArrayList<>();
    public final ArrayList<MenuPresenterCallback> callbacks = new ArrayList<>();
    public boolean closing;

    public MenuModel(Context context) {
        this.context = context;
    }

    public ArrayList<MenuItemImpl> getVisibleItems() {
        ArrayList<MenuItemImpl> visible = new ArrayList<>();
        for (MenuItemImpl item : this.items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        return visible;
    }

    public boolean hasVisibleItems() {
        for (MenuItemImpl item : this.items) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    /** Closes the menu (and with allMenus its parents too), telling each callback once. */
    public void close(boolean allMenus) {
        if (this.closing) {
            return;
        }
        this.closing = true;
        for (MenuPresenterCallback callback : new ArrayList<>(this.callbacks)) {
            callback.onCloseMenu(this, allMenus);
        }
        this.closing = false;
    }
}
