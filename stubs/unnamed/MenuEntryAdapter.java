// Stand-in for androidx.appcompat.view.menu.MenuAdapter: the rows of a menu popup, one per visible
// item of menu.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

/**
 * Unlike AndroidX's MenuAdapter, this stub ignores overflow-only mode and expanded items, listing
 * all visible items.
 */
public final class MenuEntryAdapter extends BaseAdapter {
    public final MenuModel menu;

    public MenuEntryAdapter(MenuModel menu) {
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return this.menu.getVisibleItems().size();
    }

    @Override
    public MenuEntry getItem(int position) {
        return this.menu.getVisibleItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListMenuItemView row = convertView instanceof ListMenuItemView ? (ListMenuItemView) convertView : new ListMenuItemView(parent.getContext());
        row.setItemData((MenuItemImpl) getItem(position));
        return row;
    }
}
