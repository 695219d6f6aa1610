// Stand-in for androidx.appcompat.widget.Toolbar: a bar with a title and an action menu whose
// items overflow into a popup. Field names are the ones the decompiled callers use: b = the menu
// view (its u = the ActionMenuPresenter), H = the menu host helper (z() = onPrepareMenu), M = the
// expanded-action-view presenter (EmojiTextHelper, its expandedItem), m() = showOverflowMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.EmojiTextHelper;
import unnamed.MenuItemImpl;
import unnamed.ToolbarAction;
import unnamed.ToolbarMenuCallback;
import unnamed.o20;
import unnamed.q1;

public class Toolbar extends LinearLayout {
    public final TextView titleView;
    public final ActionMenuView b;
    public final MenuHost H;
    public final EmojiTextHelper M;
    public final o20 menu;
    public final TextView collapseButton;

    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.collapseButton = new TextView(context);
        this.collapseButton.setText("\u2190");
        this.collapseButton.setVisibility(GONE);
        this.collapseButton.setOnClickListener(v -> new ToolbarAction(this, 0).run());
        addView(this.collapseButton);
        this.titleView = new TextView(context);
        this.titleView.setTextAppearance(android.R.style.TextAppearance_Material_Widget_Toolbar_Title);
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.b = new ActionMenuView(context);
        addView(this.b);
        this.H = new MenuHost(this);
        this.M = new EmojiTextHelper(this.titleView);
        this.menu = new o20(context);
        this.menu.setCallback(new ToolbarMenuCallback(this));
        this.b.u.menu = this.menu;
    }

    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }

    /** Shows the overflow menu (ToolbarAction 1). */
    public boolean m() {
        return this.b.u.showOverflowMenu();
    }

    public boolean hideOverflowMenu() {
        return this.b.u.hideOverflowMenu();
    }

    /** Expands item's action view in the bar, with the collapse button shown. */
    public void expandActionView(MenuItemImpl item) {
        if (item.actionView == null) {
            return;
        }
        if (item.actionView.getParent() == null) {
            addView(item.actionView, 1);
        }
        item.expandActionView();
        this.M.expandedItem = item;
        this.collapseButton.setVisibility(VISIBLE);
        this.titleView.setVisibility(GONE);
    }

    /** Collapses the expanded action view (ToolbarAction 0). */
    public void collapseActionView() {
        MenuItemImpl item = this.M.expandedItem;
        if (item != null) {
            item.collapseActionView();
            this.M.expandedItem = null;
        }
        this.collapseButton.setVisibility(GONE);
        this.titleView.setVisibility(VISIBLE);
    }

    /** Stand-in for androidx.appcompat.widget.ActionMenuView: the overflow button and its presenter u. */
    public static final class ActionMenuView extends LinearLayout {
        public final q1 u;
        public final TextView overflowButton;

        public ActionMenuView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            this.u = new q1(context);
            this.overflowButton = new TextView(context);
            this.overflowButton.setText("\u22EE");
            this.overflowButton.setContentDescription("More options");
            this.overflowButton.setOnClickListener(v -> this.u.showOverflowMenu());
            addView(this.overflowButton);
            this.u.menuView = this;
            this.u.overflowButton = this.overflowButton;
        }
    }

    /** Stand-in for androidx.core.view.MenuHostHelper: z() prepares the menu before it shows. */
    public static final class MenuHost {
        public final Toolbar toolbar;

        public MenuHost(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** The overflow button shows only while the menu has visible items. */
        public void z() {
            this.toolbar.b.overflowButton.setVisibility(this.toolbar.menu.hasVisibleItems() ? View.VISIBLE : View.GONE);
        }
    }
}
