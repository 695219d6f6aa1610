/*
 * Handles two kinds of activity result for the phone contact screen, chosen by callbackId. Id 0
 * receives a picked image Uri for the avatar editor. Any other id receives a permission grant
 * boolean for a call that is waiting to be placed.
 */
package unnamed;

import android.net.Uri;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

import java.util.Map;
import java.util.UUID;

public final class PhoneContactCallback implements ActivityResultCallback {
    public final int callbackId;
    public final PhoneContactActivity activity;

    public PhoneContactCallback(PhoneContactActivity phoneContactActivity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = phoneContactActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        String string;
        int i = this.callbackId;
        PhoneContactActivity phoneContactActivity = this.activity;
        switch (i) {
            case 0:
                Uri uri = (Uri) result;
                // A null Uri does nothing. Otherwise a LauncherTask for the editor and the Uri is
                // started as a coroutine on the editor host's state.
                if (uri != null) {
                    GradientColors gradientColors = phoneContactActivity.avatarEditor;
                    // An unset avatarEditor throws rather than skipping the image silently.
                    if (gradientColors == null) {
                        CornerTreatmentFactory.throwUninitializedProperty("avatarEditor");
                        throw null;
                    }
                    AppUtils.startCoroutine(AppUtils.getOrCreateState((AppContextHolder) gradientColors.hostContext), null, null, new LauncherTask(gradientColors, uri, null, 0), 3);
                    return;
                } else {
                    int contactDefault = PhoneContactActivity.DEFAULT_VALUE;
                }
                return;
            default:
                boolean booleanValue = ((Boolean) result).booleanValue();
                CallRequest callRequest = phoneContactActivity.pendingCall;
                String requestId = phoneContactActivity.pendingRequestId;
                // Without a pending id a random UUID is used, so the permission request and the
                // call below always share a non-null id.
                if (requestId == null) {
                    requestId = UUID.randomUUID().toString();
                    requestId.getClass();
                }
                // Both pending fields are cleared before anything else runs, so a later result
                // cannot reuse this call or id.
                phoneContactActivity.pendingCall = null;
                phoneContactActivity.pendingRequestId = null;
                // The call is placed only when permission is granted and a call is pending. A
                // denial, or a grant with no pending call, requests the phone-call group again and
                // shows the required-permission toast.
                if (booleanValue && callRequest != null) {
                    PermissionManager permissionManager = PermissionManager.INSTANCE;
                    Map permissionsByType = PermissionMap.BY_TYPE;
                    permissionManager.requestPermissions(phoneContactActivity, AppUtils.copyWithName(PermissionMap.permissionsFor(RuntimePermission.PHONE, true), requestId));
                    phoneContactActivity.startCall(callRequest, requestId);
                    return;
                } else {
                    PermissionManager.INSTANCE.requestPermissions(phoneContactActivity, AppUtils.copyWithName(PermissionGroup.PHONE_CALL, requestId));
                    string = phoneContactActivity.getString(R.string.phone_call_permission_required);
                    string.getClass();
                    phoneContactActivity.showToast(string);
                    return;
                }
        }
    }
}
