// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (the activity delegate AppCompatActivity holds): its
// posted panel-menu invalidation and its action-mode popup, both run by PopupRunnable.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActivityDelegate extends ContextHolder {
    public final Activity activity;
    /** Bit (1 << featureId) per panel whose menu waits to be refreshed. */
    public int pendingPanelFeatures;
    public boolean panelRefreshPosted;
    public View decorView;
    /** Set once the activity's content view is installed. */
    public boolean decorReady;
    public PopupWindow modePopup;
    public ActionBarContextView modeView;
    public FadeAnimator fadeAnimator;

    public ActivityDelegate(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /** Registers the delegate as live (AppCompatDelegate's active delegates). */
    public void onCreate(Bundle savedState) {
        addActiveDelegate(this);
    }

    /** The delegate keeps no instance state beyond what the activity saves itself. */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPostCreate() {
        this.decorView = this.activity.getWindow().getDecorView();
        this.decorReady = true;
    }

    public void onDestroy() {
        removeActiveDelegate(this);
        if (this.modePopup != null && this.modePopup.isShowing()) {
            this.modePopup.dismiss();
        }
        FadeAnimator fade = this.fadeAnimator;
        if (fade != null) {
            fade.cancel();
        }
    }

    /** Rebuilds the options menu of the panel. */
    public void refreshPanel(int featureId) {
        this.activity.invalidateOptionsMenu();
    }
}
