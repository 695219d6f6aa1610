/*
 * Finds a settings row by its visible title and clicks it, so tests drive settings through the
 * views a user touches.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import org.robolectric.shadows.ShadowLooper;

/** Test support: opens a settings page and taps its row titled titleRes, as the user does. */
public final class SettingsRows {
    private SettingsRows() {
    }

    public static void tap(SettingsActivity activity, SettingsCategory page, int titleRes) {
        activity.openCategory(page);
        String title = activity.getString(titleRes);
        // The three row containers are searched in this order and the first title match wins.
        for (int id : new int[] {R.id.settings_detail_rows, R.id.settings_detail_rows_secondary, R.id.settings_detail_rows_tertiary}) {
            ViewGroup rows = activity.findViewById(id);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView text = rows.getChildAt(i).findViewById(R.id.detail_row_title);
                if (text != null && title.contentEquals(text.getText())) {
                    rows.getChildAt(i).findViewById(R.id.detail_row_click_target).performClick();
                    // Runs the work the click posted to the main looper, so the page has reacted
                    // before the caller asserts.
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        }
        // Reached only when no container holds the title.
        throw new AssertionError("no row " + title);
    }
}
