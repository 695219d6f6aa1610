package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

/**
 * The update check (url is the address UpdateCheckTask GETs). The address is a setting: the
 * system property URL_PROPERTY when set, else DEFAULT_URL (this machine's update server).
 */
public final class UpdateChecker {
    public static final String URL_PROPERTY = "launcher.update_check_url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8787/update.json";

    public final String url;

    public UpdateChecker() {
        this.url = url();
    }

    public static String url() {
        String url = System.getProperty(URL_PROPERTY);
        return url != null && !url.trim().isEmpty() ? url.trim() : DEFAULT_URL;
    }

    /**
     * The update dialog of the settings page: a check button that runs
     * the check (SuspendTask case 3) with the button disabled until it answers.
     */
    public static AppDialog show(SettingsActivity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_accessibility_prompt, new FrameLayout(activity), false);
        view.findViewById(R.id.iv_dialog_vendor_icon).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.settings_update_title);
        TextView status = view.findViewById(R.id.tv_dialog_message);
        status.setText(R.string.settings_update_prompt);
        ((TextView) view.findViewById(R.id.tv_cancel_label)).setText(R.string.action_cancel);
        TextView action = view.findViewById(R.id.tv_primary_label);
        action.setText(R.string.settings_update_check);
        AppDialog dialog = DialogHelper.build(activity, view, 12);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new DialogClickListener(dialog, 12));
        View checkRow = view.findViewById(R.id.btn_open_settings);
        checkRow.setOnClickListener(row -> {
            row.setEnabled(false);
            row.setAlpha(0.5f);
            status.setText(R.string.settings_update_checking);
            KtUtils.launch(AppUtils.getOrCreateState(activity), null, null,
                    new SuspendTask(status, action, row, dialog, activity, null, 3), 3);
        });
        dialog.show();
        return dialog;
    }

    /** The download button of the update offer (activity, info): opens apkUrl in the browser. */
    public static void download(kotlin.Pair<?, ?> activityAndInfo) {
        Context context = (Context) activityAndInfo.getFirst();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UpdateInfo) activityAndInfo.getSecond()).apkUrl)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.settings_update_open_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
