/*
 * Menu callbacks for a Toolbar. Item selection is never consumed here, since h returns false. p
 * calls toolbar.H.z unless toolbar.b.u exists and its h returns true.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarMenuCallback implements MenuItemSelectedCallback, MenuModeCallback {
    public final Toolbar toolbar;

    public ToolbarMenuCallback(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean h(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void p(MenuBuilder menu) {
        ActionMenuPresenter level2PopupWindow = this.toolbar.b.u;
        if (level2PopupWindow == null || !level2PopupWindow.h()) {
            this.toolbar.H.z();
        }
    }
}
