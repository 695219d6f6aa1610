// Stand-in for androidx.appcompat.widget.DropDownListView: the list of a drop-down popup. With
// hijackFocus it acts focused while its popup has focus, so its rows show as selected.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class ScrollListView extends ListView {
    public final boolean hijackFocus;

    public ScrollListView(Context context, boolean hijackFocus) {
        super(context, null, android.R.attr.dropDownListViewStyle);
        this.hijackFocus = hijackFocus;
        setCacheColorHint(0);
    }

    @Override
    public boolean isInTouchMode() {
        return (this.hijackFocus && isFocused()) || super.isInTouchMode();
    }

    @Override
    public boolean hasWindowFocus() {
        return this.hijackFocus || super.hasWindowFocus();
    }

    @Override
    public boolean isFocused() {
        return this.hijackFocus || super.isFocused();
    }

    @Override
    public boolean hasFocus() {
        return this.hijackFocus || super.hasFocus();
    }
}
