/*
 * Menu list that reports pointer hover changes to a MenuHoverListener and lets the horizontal
 * arrow keys open or close submenus, with the directions swapped in right-to-left layouts. Both
 * paths unwrap a HeaderViewListAdapter to reach the MenuEntryAdapter and its menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class SubmenuListView extends MenuListView {

    /**
     * Key code that opens the selected item's submenu: 22 (KEYCODE_DPAD_RIGHT) in left-to-right
     * layouts, 21 (KEYCODE_DPAD_LEFT) in right-to-left ones.
     */
    public final int submenuOpenKeyCode;

    public MenuHoverListener hoverListener;

    public final int submenuCloseKeyCode;

    /**
     * Item under the pointer at the last hover event, or null; it is compared by identity to
     * detect changes.
     */
    public MenuEntry hoveredItem;

    public SubmenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
        if (View.LAYOUT_DIRECTION_RTL == context.getResources().getConfiguration().getLayoutDirection()) {
            submenuOpenKeyCode = 21;
            submenuCloseKeyCode = 22;
        } else {
            submenuOpenKeyCode = 22;
            submenuCloseKeyCode = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent ev) {
        if (hoverListener != null) {
            ListAdapter adapter = getAdapter();
            // List positions count header views, adapter positions do not. For example, with one
            // header, pointed position 3 is adapter item 2, and position 0 gives -1 and no item.
            int headersCount = 0;
            MenuEntryAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerAdapter.getHeadersCount();
                menuAdapter = (MenuEntryAdapter) headerAdapter.getWrappedAdapter();
            } else {
                menuAdapter = (MenuEntryAdapter) adapter;
            }
            int pointedPosition;
            int adjustedPosition;
            MenuEntry item;
            // A hover exit, a point between rows, or a header or footer position all give a null
            // item, which ends the hover on the previous item.
            if (ev.getAction() != MotionEvent.ACTION_HOVER_EXIT
                    && (pointedPosition = pointToPosition((int) ev.getX(), (int) ev.getY())) != ListView.INVALID_POSITION
                    && (adjustedPosition = pointedPosition - headersCount) >= 0 && adjustedPosition < menuAdapter.getCount()) {
                item = menuAdapter.getItem(adjustedPosition);
            } else {
                item = null;
            }
            MenuEntry oldHoveredItem = hoveredItem;
            // Listener calls happen only when the hovered item changes: exit for the old item
            // first, then enter for the new one. Moving within one row sends nothing.
            if (oldHoveredItem != item) {
                MenuModel menu = menuAdapter.menu;
                if (oldHoveredItem != null) {
                    hoverListener.onItemHoverExit(menu, oldHoveredItem);
                }
                hoveredItem = item;
                if (item != null) {
                    hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(ev);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();

        if (selectedView != null && keyCode == submenuOpenKeyCode) {
            if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
            }
            // The open key is consumed whenever an item is selected, even if that item is disabled
            // or has no submenu.
            return true;
        }
        if (selectedView != null && keyCode == submenuCloseKeyCode) {
            // The close key drops the selection and closes this list's menu, passing false to
            // close; this key is consumed too.
            setSelection(ListView.INVALID_POSITION);
            ListAdapter adapter = getAdapter();
            MenuEntryAdapter menuAdapter;
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuEntryAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuEntryAdapter) adapter;
            }
            menuAdapter.menu.close(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void setHoverListener(MenuHoverListener listener) {
        hoverListener = listener;
    }

}
