// Stand-in for androidx.appcompat.view.menu.ListMenuItemView: one row of a menu list, showing its
// item's icon and title and (with a submenu) an arrow.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.MenuItemImpl;
import unnamed.MenuItemView;

public class ListMenuItemView extends LinearLayout implements MenuItemView {
    public MenuItemImpl itemData;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subMenuArrow;

    public ListMenuItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        this.iconView = new ImageView(context);
        addView(this.iconView);
        this.titleView = new TextView(context);
        this.titleView.setTextAppearance(android.R.style.TextAppearance_Material_Menu);
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.subMenuArrow = new TextView(context);
        this.subMenuArrow.setText("\u203A");
        addView(this.subMenuArrow);
    }

    @Override
    public MenuItemImpl getItemData() {
        return this.itemData;
    }

    /**
     * androidx's ListMenuItemView also shows a check box or radio button and a shortcut for the
     * item, while this stub sets only visibility, title, icon, submenu arrow and enabled state.
     */
    @Override
    public void setItemData(MenuItemImpl item) {
        this.itemData = item;
        setVisibility(item.isVisible() ? View.VISIBLE : View.GONE);
        this.titleView.setText(item.title);
        this.iconView.setImageDrawable(item.icon);
        this.iconView.setVisibility(item.icon != null ? View.VISIBLE : View.GONE);
        this.subMenuArrow.setVisibility(item.hasSubMenu() ? View.VISIBLE : View.GONE);
        setEnabled(item.isEnabled());
    }
}
