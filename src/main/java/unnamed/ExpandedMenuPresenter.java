/*
 * Shows menu items as a list through a lazily created MenuAdapter and forwards list clicks to the
 * menu it was initialized with. Opening a submenu builds an alert dialog. A second presenter,
 * registered on the submenu, feeds that dialog's list. A MenuDialogHelper acts as that presenter's
 * callback and as the dialog's key, click and dismiss listener. Close and open-submenu events go
 * on to presenterCallback when one is set.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    /**
     * Receives close and open-submenu notifications; while it is null they are dropped.
     */
    public MenuPresenterCallback presenterCallback;
    public MenuAdapter adapter;
    public Context context;
    public ExpandedMenuView menuView;
    public LayoutInflater inflater;
    public LoadResult menu;

    public ExpandedMenuPresenter(ContextWrapper contextWrapper) {
        this.context = contextWrapper;
        this.inflater = LayoutInflater.from(contextWrapper);
    }

    @Override
    public final void initForMenu(Context context, LoadResult menuBuilder) {
        Context currentContext = this.context;
        if (currentContext != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // The menu is stored before the adapter refresh so the adapter reads the new menu;
        // onItemClick needs this set first.
        this.menu = menuBuilder;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void updateMenuView() {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(LoadResult menuBuilder, boolean allMenusAreClosing) {
        MenuPresenterCallback menuPresenterCallback = this.presenterCallback;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.onCloseMenu(menuBuilder, allMenusAreClosing);
        }
    }

    @Override
    public final boolean openSubMenu(SubMenuBuilder subMenuBuilder) {
        // No dialog is built for a submenu without visible items, and false tells the caller
        // nothing was opened.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        MenuDialogHelper menuDialogHelper = new MenuDialogHelper();
        menuDialogHelper.subMenu = subMenuBuilder;
        Context context = subMenuBuilder.context;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        // The inner presenter takes the dialog builder's context rather than this presenter's.
        ExpandedMenuPresenter expandedMenuPresenter = new ExpandedMenuPresenter(alertParams.context);
        menuDialogHelper.menuPresenter = expandedMenuPresenter;
        expandedMenuPresenter.presenterCallback = menuDialogHelper;
        subMenuBuilder.addMenuPresenter(expandedMenuPresenter, context);
        ExpandedMenuPresenter helperPresenter = menuDialogHelper.menuPresenter;
        // The adapter is created here if registration did not make one, so the dialog never gets a
        // null list adapter.
        if (helperPresenter.adapter == null) {
            helperPresenter.adapter = new MenuAdapter(helperPresenter);
        }
        MenuAdapter menuAdapter = helperPresenter.adapter;
        alertParams.adapter = menuAdapter;
        alertParams.onItemClickListener = menuDialogHelper;
        // A header view replaces the icon and title; those are used only when there is no header
        // view.
        View view = subMenuBuilder.headerView;
        if (view != null) {
            alertParams.customView = view;
        } else {
            alertParams.icon = subMenuBuilder.headerIcon;
            alertParams.title = subMenuBuilder.headerTitle;
        }
        alertParams.onKeyListener = menuDialogHelper;
        (menuDialogHelper.dialog = alertDialogBuilder.create()).setOnDismissListener(menuDialogHelper);
        // The window attributes are changed before show() so the dialog opens with them.
        WindowManager.LayoutParams attributes = menuDialogHelper.dialog.getWindow().getAttributes();
        // Attached-dialog window type, with FLAG_ALT_FOCUSABLE_IM set
        attributes.type = 1003;
        attributes.flags |= 131072;
        menuDialogHelper.dialog.show();
        MenuPresenterCallback menuPresenterCallback = this.presenterCallback;
        if (menuPresenterCallback == null) {
            return true;
        }
        // Listeners hear of the submenu only once its dialog is showing; true is returned whether
        // or not a callback is set.
        menuPresenterCallback.onOpenSubMenu(subMenuBuilder);
        return true;
    }

    @Override
    public final void setCallback(MenuPresenterCallback menuPresenterCallback) {
        throw null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The click position maps to an item through the adapter, and that item is performed on
        // the stored menu with this presenter and flag 0.
        this.menu.performItemAction(this.adapter.getItem(position), this, 0);
    }
}
