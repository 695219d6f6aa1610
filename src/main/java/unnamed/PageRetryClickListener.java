/*
 * Click listener that runs a stored HintActions when its view is tapped. The type given at
 * construction only decides whether a null action is checked first.
 */
package unnamed;

import android.view.View;

import com.dalneria.launcher.common.ui.PageStateView;

public final class PageRetryClickListener implements View.OnClickListener {
    public final int type;
    public final HintActions action;

    public PageRetryClickListener(
            HintActions hintActions, int i) {
        this.type = i;
        this.action = hintActions;
    }

    public final void onClick(View view) {
        int i = this.type;
        HintActions hintActions = this.action;
        // Types 2 and 3, and any value outside 0 to 6, skip a null action. Types 0, 1, 4, 5 and 6
        // call run directly, which throws NullPointerException when the action is null.
        switch (i) {
            case 0:
                hintActions.run();
                return;
            case 1:
                int marker = PageStateView.initMarker;
                hintActions.run();
                return;
            case 2:
                if (hintActions != null) hintActions.run();
                return;
            case 3:
                if (hintActions != null) hintActions.run();
                return;
            case 4:
                hintActions.run();
                return;
            case 5:
                hintActions.run();
                return;
            case 6:
                hintActions.run();
                return;
            default:
                if (hintActions != null) hintActions.run();
                return;
        }
    }
}
