// Stand-in for androidx.appcompat.view.menu.ListMenuPresenter.MenuAdapter: the rows of an
// ExpandedMenuPresenter's list: the visible items of the menu it was initialised with.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.Collections;
import java.util.List;

/**
 * Unlike ListMenuPresenter.MenuAdapter, which lists non-action items minus the expanded one, this
 * stub lists every visible item.
 */
public final class MenuAdapter extends BaseAdapter {
    public final ExpandedMenuPresenter presenter;

    public MenuAdapter(ExpandedMenuPresenter presenter) {
        this.presenter = presenter;
    }

    public List<MenuItemImpl> items() {
        MenuModel menu = this.presenter.menu;
        return menu == null ? Collections.<MenuItemImpl>emptyList() : menu.getVisibleItems();
    }

    @Override
    public int getCount() {
        return items().size();
    }

    @Override
    public MenuItemImpl getItem(int position) {
        return items().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListMenuItemView row = convertView instanceof ListMenuItemView ? (ListMenuItemView) convertView : new ListMenuItemView(parent.getContext());
        row.setItemData(getItem(position));
        return row;
    }
}
