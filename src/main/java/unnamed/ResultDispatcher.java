/*
 * Routes an activity result to one of three screens chosen by type. Type 3 handles a phone
 * permission result for the system dialer, 4 a picked image Uri for the video call avatar editor,
 * and any other type a location permission result for the weather city screen. The target is cast
 * to the screen its type expects, so a mismatched type and target throw ClassCastException.
 * commitContent instead treats the target as a ContentReceiverView and turns content supplied by
 * the input method into a ClipData handed to that view.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.SystemDialerActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;
import com.dalneria.launcher.feature.weather.WeatherCityManagerActivity;

import java.util.Map;
import java.util.UUID;

public final class ResultDispatcher implements ResultCallback {
    public final int type;
    public final Object target;

    public ResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        int i = this.type;
        Object target = this.target;
        switch (i) {
            case 3:
                SystemDialerActivity systemDialerActivity = (SystemDialerActivity) target;
                boolean booleanValue = ((Boolean) result).booleanValue();
                // The pending number and call id are read and then cleared before any branch, so a
                // later result cannot reuse them. A missing id is replaced by a random UUID, so
                // the log entries and the placed call share one id.
                String number = systemDialerActivity.lastNumber;
                String requestCallId = systemDialerActivity.callSource;
                if (requestCallId == null) {
                    requestCallId = UUID.randomUUID().toString();
                    requestCallId.getClass();
                }
                systemDialerActivity.lastNumber = null;
                systemDialerActivity.callSource = null;
                // A denied permission, a null number or a blank one each log DENIED with the call
                // id and show a toast; no call is placed.
                if (!booleanValue || number == null || StringExt.isBlank(number)) {
                    DiagnosticLogger.instance.log(systemDialerActivity, AppUtils.copyWithName(Permission.DENIED, requestCallId));
                    Toast.makeText(systemDialerActivity, R.string.system_dialer_permission_missing, Toast.LENGTH_SHORT).show();
                    return;
                }
                DiagnosticLogger diagnosticLogger = DiagnosticLogger.instance;
                Map map = FeatureFlags.flagMap;
                // On grant, the PHONE permission is logged as granted under the same id before
                // placeCall runs.
                diagnosticLogger.log(systemDialerActivity, AppUtils.copyWithName(FeatureFlags.permissionMap(RuntimePermission.PHONE, true), requestCallId));
                systemDialerActivity.placeCall(number, requestCallId);
                return;
            case 4:
                VideoCallActivity videoCallActivity = (VideoCallActivity) target;
                Uri uri = (Uri) result;
                // A null Uri does nothing. Otherwise the avatar editor must already be set. The
                // Uri goes to a LauncherTask started through AppUtils.startCoroutine on the state
                // of the editor's owner.
                if (uri != null) {
                    GradientColors gradientColors = videoCallActivity.avatarEditor;
                    if (gradientColors != null) {
                        AppUtils.startCoroutine(AppUtils.getOrCreateState((LifecycleHost) gradientColors.owner), null, null, new LauncherTask(gradientColors, uri, null, 0), 3);
                        return;
                    } else {
                        CornerTreatmentFactory.throwUninitialized("avatarEditor");
                        throw null;
                    }
                }
                int i2 = VideoCallActivity.initMarker;
                return;
            default:
                WeatherCityManagerActivity weatherCityManagerActivity = (WeatherCityManagerActivity) target;
                boolean booleanValue2 = ((Boolean) result).booleanValue();
                int i3 = WeatherCityManagerActivity.initMarker;
                // A grant reloads the weather; a denial shows the location-denied message.
                if (booleanValue2) {
                    weatherCityManagerActivity.refreshWeather();
                    return;
                } else {
                    weatherCityManagerActivity.showMessage(R.string.weather_location_denied);
                    return;
                }
        }
    }

    /**
     * On API 25 and above with bit 1 of flags set, requestPermission() on the clip source runs first.
     * If it throws, the content is refused with false.
     */
    public boolean commitContent(ContentInfoApi31Builder contentInfo, int flags, Bundle bundle) {
        ContentReceiverView view = (ContentReceiverView) this.target;
        Uri linkUri;
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((ClipSource) contentInfo.clipSource).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ClipSource) contentInfo.clipSource).getData();
            // The incoming bundle is copied rather than changed before the input content info is
            // added under the androidx key. Without the permission flag it is passed on as given,
            // possibly null.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        // Only the source's content Uri becomes a clip item, labelled with the source's
        // description.
        ClipData clipData = new ClipData(((ClipSource) contentInfo.clipSource).getDescription(), new ClipData.Item(((ClipSource) contentInfo.clipSource).getUri()));
        ContentInfoBuilder contentInfoApi31Builder;
        // API 31 and above use ContentInfoApi31Builder. Older versions fill the compat builder's
        // clip and source fields directly. Both are given source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoApi31Builder = new ContentInfoApi31Builder(clipData, 2);
        } else {
            contentInfoApi31Builder = new ContentInfoCompatBuilder();
            ((ContentInfoCompatBuilder) contentInfoApi31Builder).clip = clipData;
            ((ContentInfoCompatBuilder) contentInfoApi31Builder).source = 2;
        }
        linkUri = ((ClipSource) contentInfo.clipSource).getLinkUri();
        contentInfoApi31Builder.setLinkUri(linkUri);
        contentInfoApi31Builder.setExtras(bundle);
        // Returns true only when ViewStyler.performReceiveContent returns null for the built
        // content.
        return ViewStyler.performReceiveContent(view, contentInfoApi31Builder.build()) == null;
    }
}
