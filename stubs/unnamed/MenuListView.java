// Stand-in for androidx.appcompat.widget.DropDownListView as the base of a menu popup's list
// (SubmenuListView).
package unnamed;

import android.content.Context;

public class MenuListView extends ScrollListView {
    public MenuListView(Context context, boolean hijackFocus) {
        super(context, hijackFocus);
    }
}
