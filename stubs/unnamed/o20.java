// Stand-in for androidx.appcompat.view.menu.MenuBuilder as the toolbar's menu (a LoadResult, so
// its overflow presenter shows it): items selected or changed are reported to its t1/m20
// callback (Toolbar's ToolbarMenuCallback).
package unnamed;

import android.content.Context;

public class o20 extends LoadResult {
    public t1 selectionCallback;
    public m20 modeCallback;

    public o20(Context context) {
        super(context);
    }

    /** Sets the callback told of selections and menu changes. */
    public <T extends t1 & m20> void setCallback(T callback) {
        this.selectionCallback = callback;
        this.modeCallback = callback;
    }
}
