// Stand-in for androidx.appcompat.view.menu.MenuBuilder as the toolbar's menu (a LoadResult, so
// its overflow presenter shows it): items selected or changed are reported to its MenuItemSelectedCallback/MenuModeCallback
// callback (Toolbar's ToolbarMenuCallback).
package unnamed;

import android.content.Context;

public class MenuBuilder extends LoadResult {
    public MenuItemSelectedCallback selectionCallback;
    public MenuModeCallback modeCallback;

    public MenuBuilder(Context context) {
        super(context);
    }

    /** Sets the callback told of selections and menu changes. */
    public <T extends MenuItemSelectedCallback & MenuModeCallback> void setCallback(T callback) {
        this.selectionCallback = callback;
        this.modeCallback = callback;
    }
}
