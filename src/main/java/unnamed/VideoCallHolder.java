package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalneria.launcher.R;
import java.util.UUID;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

/**
 * The video contacts screen's dialogs: the call confirmation, the contact editor (name and the
 * messaging app's search name, photo), and the settings the prompts open.
 */
public final class VideoCallHolder {
    public final VideoCallActivity activity;
    public String photoUri;
    public JobSupport photoJob;
    public ImageView photoView;
    public final dm onOpenOverlaySettings;
    public final dm onOpenAccessibilitySettings;
    /** The add button's action (ClickActionListener's default branch): the editor of a new contact. */
    public final Runnable action = () -> openEditor(null);

    public VideoCallHolder(VideoCallActivity activity) {
        this.activity = activity;
        onOpenOverlaySettings = () -> open(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
        onOpenAccessibilitySettings = () -> open(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    private Object open(Intent intent) {
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }

    public ImageView getAvatarView() {
        return photoView;
    }

    public String getCurrentUri() {
        return photoUri;
    }

    /** Asks before calling; yes starts the call with every check (VideoCallActions kind 3). */
    public final void showCallDialog(CallRequest request) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.video_contact_action_description, request.name))
                .setPositiveButton(android.R.string.ok, (d, w) -> new VideoCallActions(activity, 3).h(request))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Adds (request null) or edits a video contact: its name and search name. */
    public final void openEditor(CallRequest request) {
        EditText name = new EditText(activity);
        EditText searchName = new EditText(activity);
        name.setHint(R.string.contact_video_name_hint);
        searchName.setHint(R.string.contact_video_search_name_hint);
        if (request != null) {
            name.setText(request.name);
            searchName.setText(request.wechatName);
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(name);
        form.addView(searchName);
        photoUri = request == null ? null : request.photoUri;
        new AlertDialog.Builder(activity).setView(form)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String n = name.getText().toString().trim();
                    String s = searchName.getText().toString().trim();
                    if (!n.isEmpty()) {
                        activity.viewModel.save(new CallRequest(request == null ? UUID.randomUUID().toString() : request.id, n,
                                request == null ? null : request.phone, s, CallType.WECHAT_VIDEO, photoUri, n,
                                0, System.currentTimeMillis()));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
