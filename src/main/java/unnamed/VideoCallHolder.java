package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalneria.launcher.R;
import java.util.UUID;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

/**
 * The video contacts screen's dialogs: the call confirmation, the contact editor (name and the
 * messaging app's search name, photo), and the settings the prompts open.
 */
public final class VideoCallHolder {
    public final VideoCallActivity activity;
    /** The editor's save (VideoCallActions kind 1), given the contact as the form leaves it. */
    public final Function1<Object, Object> onSave;
    public String photoUri;
    public JobSupport photoJob;
    public ImageView photoView;
    public final Function0<Object> onOpenOverlaySettings;
    public final Function0<Object> onOpenAccessibilitySettings;
    /** The add button's action (ClickActionListener's default branch): the editor of a new contact. */
    public final Runnable action = () -> openEditor(null);

    public VideoCallHolder(VideoCallActivity activity, Function1<Object, Object> onSave) {
        this.activity = activity;
        this.onSave = onSave;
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
                .setPositiveButton(android.R.string.ok, (d, w) -> new VideoCallActions(activity, 3).invoke(request))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Adds (request null) or edits a video contact: its photo (a tap picks one, ResultDispatcher 4),
     * name and search name. A blank name is refused with its message and the editor stays open.
     */
    public final void openEditor(CallRequest request) {
        EditText name = new EditText(activity);
        EditText searchName = new EditText(activity);
        ImageView photo = new ImageView(activity);
        name.setHint(R.string.contact_video_name_hint);
        searchName.setHint(R.string.contact_video_search_name_hint);
        photo.setImageResource(R.drawable.ic_contact_avatar_placeholder);
        photo.setContentDescription(activity.getString(R.string.phone_contact_pick_photo));
        photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        photo.setOnClickListener(v -> activity.photoPicker.launch(CornerTreatmentFactory.create()));
        String uri = request == null ? null : request.photoUri;
        photoView = photo;
        photoUri = uri;
        if (request != null) {
            name.setText(request.name);
            searchName.setText(request.wechatName);
            // The saved photo is decoded in a coroutine and shown only if the editor still shows it.
            if (uri != null && !uri.trim().isEmpty()) {
                photoJob = AppUtils.startCoroutine(AppUtils.getOrCreateState(activity), null, null,
                        (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, cont) ->
                                MultiTaskCoroutineKt.loadVideoCallAvatar(this, photo, uri, (kotlin.coroutines.Continuation) cont), 3);
            }
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int size = Math.round(96 * activity.getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams photoParams = new LinearLayout.LayoutParams(size, size);
        photoParams.gravity = Gravity.CENTER_HORIZONTAL;
        form.addView(photo, photoParams);
        form.addView(name);
        form.addView(searchName);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(form)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        dialog.setOnDismissListener(d -> photoView = null);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String typed = name.getText().toString();
            ValidatedName checked = AppUtils.validateInputName(typed, null, typed, new Initializer() {
                @Override
                public Object get() {
                    return activity.getString(R.string.input_contact_name);
                }
            });
            if (checked.shouldApplyErrorText) {
                name.setError(checked.resolvedText);
                return;
            }
            String n = checked.resolvedText;
            onSave.invoke(new CallRequest(request == null ? UUID.randomUUID().toString() : request.id, n,
                    request == null ? null : request.phone, searchName.getText().toString().trim(), CallType.WECHAT_VIDEO,
                    photoUri, n, 0, System.currentTimeMillis()));
            dialog.dismiss();
        });
    }
}
