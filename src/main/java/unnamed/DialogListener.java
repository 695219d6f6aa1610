package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;

/**
 * Click listener of the settings dialogs by mode: 3 closes the dialog (first), 4 shows or hides
 * the user report's privacy note (first) and relabels its toggle (second), 5 closes the dialog and
 * runs the confirmed action (second, an Initializer).
 */
public final class DialogListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;

    public DialogListener(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        if (this.mode == 4) {
            TextView details = (TextView) this.first;
            boolean show = details.getVisibility() != View.VISIBLE;
            details.setVisibility(show ? View.VISIBLE : View.GONE);
            ((TextView) this.second).setText(show ? R.string.settings_user_report_privacy_hide : R.string.settings_user_report_privacy_toggle);
            return;
        }
        ((Dialog) this.first).dismiss();
        if (this.mode == 5) {
            ((Initializer) this.second).invoke();
        }
    }
}
