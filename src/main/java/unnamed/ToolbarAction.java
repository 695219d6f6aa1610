/*
 * Runnable that acts on a Toolbar by an int code. Code 0 collapses the menu item whose action view
 * is expanded, if there is one; every other code calls toolbar.m().
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int action;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int i) {
        this.action = i;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                EmojiTextHelper actionMenuPresenter = this.toolbar.M;
                // With no presenter or no expanded item, code 0 does nothing.
                MenuItemImpl menuItemImpl = actionMenuPresenter == null ? null : actionMenuPresenter.expandedItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
            default:
                this.toolbar.m();
                return;
        }
    }
}
