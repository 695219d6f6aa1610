// Stand-in for androidx.appcompat.widget.Toolbar: a bar with an action menu whose items overflow
// into a popup. The app makes none; the app's ToolbarAction and ToolbarMenuCallback use
// these field names: b = the menu view (its u = the ActionMenuPresenter), H = the menu
// host helper (z() = onPrepareMenu), M = the expanded-action-view presenter (EmojiTextHelper, its
// expandedItem), m() = showOverflowMenu.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.EmojiTextHelper;
import unnamed.ToolbarMenuCallback;
import unnamed.MenuBuilder;
import unnamed.ActionMenuPresenter;

public class Toolbar extends LinearLayout {
    public final ActionMenuView b;
    public final MenuHost H;
    public final EmojiTextHelper M;
    public final MenuBuilder menu;

    public Toolbar(Context context) {
        super(context);
        this.b = new ActionMenuView(context);
        addView(this.b);
        this.H = new MenuHost(this);
        this.M = new EmojiTextHelper(null);
        this.menu = new MenuBuilder(context);
        this.menu.setCallback(new ToolbarMenuCallback(this));
        this.b.u.menu = this.menu;
    }

    /** Shows the overflow menu (ToolbarAction 1). */
    public boolean m() {
        return this.b.u.showOverflowMenu();
    }

    /** Stand-in for androidx.appcompat.widget.ActionMenuView: the overflow button and its presenter u. */
    public static final class ActionMenuView extends LinearLayout {
        public final ActionMenuPresenter u;
        public final TextView overflowButton;

        public ActionMenuView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            this.u = new ActionMenuPresenter(context);
            this.overflowButton = new TextView(context);
            this.overflowButton.setText("\u22EE");
            this.overflowButton.setContentDescription("Other actions");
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
