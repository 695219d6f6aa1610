// Stand-in for androidx.appcompat.view.menu.ExpandedMenuView: a menu shown as a plain list whose
// row clicks go to the presenter.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandedMenuView extends ListView {
    public ExpandedMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_NONE);
    }
}
