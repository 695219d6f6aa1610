// Stand-in for androidx.appcompat.view.menu.MenuDialogHelper: runs a submenu shown in an alert
// dialog (item clicks, back key, dismissal) for ExpandedMenuPresenter.
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class MenuDialogHelper implements MenuPresenterCallback, DialogInterface.OnClickListener, DialogKeyHandler, DialogInterface.OnDismissListener {
    public SubMenuBuilder subMenu;
    public ExpandedMenuPresenter menuPresenter;
    public AppDialog dialog;

    /** A list click performs the item, as the presenter's own list would. */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.menuPresenter.onItemClick(null, null, which, which);
    }

    /** Back closes the submenu and its dialog. */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                this.subMenu.close(true);
                dialogInterface.dismiss();
                return true;
            }
            return event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0;
        }
        return false;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.menuPresenter.onCloseMenu(this.subMenu, true);
    }

    @Override
    public void onCloseMenu(Object menu, boolean allMenusAreClosing) {
        if ((allMenusAreClosing || menu == this.subMenu) && this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public boolean onOpenSubMenu(Object subMenu) {
        return false;
    }
}
