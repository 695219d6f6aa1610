// Stand-in for androidx.appcompat.widget.ActionMenuPresenter as a toolbar's menu view holds it
// (Toolbar.b.u): h() tells whether its overflow popup is showing.
package unnamed;

import android.content.Context;

public final class ActionMenuPresenter extends MenuBarPresenter {
    public ActionMenuPresenter(Context context) {
        super(context);
    }

    public boolean h() {
        return isOverflowMenuShowing();
    }
}
