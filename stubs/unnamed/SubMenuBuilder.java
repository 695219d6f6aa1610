// Stand-in for androidx.appcompat.view.menu.SubMenuBuilder: the submenu of one item of a parent
// menu, with a header (view, or icon and title) and the presenters that show it; closing it tells
// them.
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SubMenuBuilder extends LoadResult {
    public final LoadResult parentMenu;
    public final MenuItemImpl item;
    public View headerView;
    public Drawable headerIcon;
    public CharSequence headerTitle;
    public final ArrayList<WeakReference<MenuPresenter>> presenters = new ArrayList<>();

    public SubMenuBuilder(Context context, LoadResult parentMenu, MenuItemImpl item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
        // Unlike AppCompat, whose constructor only stores the parent and item, this one links the
        // item to the submenu and copies its title and icon into the header.
        item.subMenu = this;
        this.headerTitle = item.title;
        this.headerIcon = item.icon;
    }

    public void addMenuPresenter(MenuPresenter presenter, Context context) {
        this.presenters.add(new WeakReference<>(presenter));
        presenter.initForMenu(context, this);
    }

    @Override
    public void close(boolean allMenus) {
        if (this.closing) {
            return;
        }
        super.close(allMenus);
        this.closing = true;
        for (WeakReference<MenuPresenter> ref : new ArrayList<>(this.presenters)) {
            MenuPresenter presenter = ref.get();
            if (presenter == null) {
                this.presenters.remove(ref);
            } else {
                presenter.onCloseMenu(this, allMenus);
            }
        }
        this.closing = false;
    }
}
