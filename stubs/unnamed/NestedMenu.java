// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder, under the name OverflowMenuPopup gives
// an action button's submenu.
package unnamed;

import android.content.Context;

public final class NestedMenu extends SubMenuBuilder {
    public NestedMenu(Context context, LoadResult parentMenu, MenuItemImpl item) {
        super(context, parentMenu, item);
    }
}
