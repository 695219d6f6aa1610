// Stand-in for androidx.appcompat.view.menu.StandardMenuPopup (on a MenuPopupWindow): shows a
// menu's visible items in a drop-down list; a click performs the item and closes the popup, and
// the presenter callback hears the menu close.
package unnamed;

import android.content.Context;

/**
 * A submenu row only goes to the callback's onOpenSubMenu and leaves the popup open; any other row
 * runs its item and then dismisses, and dismissal sends onCloseMenu(menu, true).
 */
public final class PopupMenuController extends DropDownListPopup {
    public final MenuModel menu;
    public MenuPresenterCallback callback;

    public PopupMenuController(Context context, MenuModel menu) {
        super(context);
        this.menu = menu;
        this.adapter = new MenuEntryAdapter(menu);
        setOnDismissListener(() -> {
            MenuPresenterCallback cb = this.callback;
            if (cb != null) {
                cb.onCloseMenu(this.menu, true);
            }
        });
    }

    public void setCallback(MenuPresenterCallback callback) {
        this.callback = callback;
    }

    @Override
    public ScrollListView createList(Context context, boolean hijackFocus) {
        SubmenuListView list = new SubmenuListView(context, hijackFocus);
        list.setOnItemClickListener((parent, view, position, id) -> {
            Object row = parent.getAdapter().getItem(position);
            if (row instanceof MenuItemImpl) {
                MenuItemImpl item = (MenuItemImpl) row;
                if (item.hasSubMenu()) {
                    MenuPresenterCallback cb = this.callback;
                    if (cb != null) {
                        cb.onOpenSubMenu(item.subMenu);
                    }
                    return;
                }
                if (this.menu instanceof LoadResult) {
                    ((LoadResult) this.menu).performItemAction(item, null, 0);
                } else {
                    item.invoke();
                }
            }
            dismiss();
        });
        return list;
    }
}
