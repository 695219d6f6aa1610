/*
 * Tests the dialer activity: manifest resolution of tel: intents, prefilling and trimming the
 * number, refusing a blank one, and asking for CALL_PHONE before calling. start launches the
 * activity with an explicit ACTION_DIAL intent carrying the given data, and telecom returns the
 * telecom shadow, which records each call placed.
 */
package com.dalneria.launcher.feature.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telecom.TelecomManager;

import com.dalneria.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.shadows.ShadowToast;

/** Dialing a number: the tel: intent opens the dialer, the call button places the call. */
@RunWith(RobolectricTestRunner.class)
public class SystemDialerActivityTest {

    private static SystemDialerActivity start(String data) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(data))
                .setClass(RuntimeEnvironment.getApplication(), SystemDialerActivity.class);
        return Robolectric.buildActivity(SystemDialerActivity.class, intent).setup().get();
    }

    private static ShadowTelecomManager telecom(SystemDialerActivity activity) {
        return shadowOf(activity.getSystemService(TelecomManager.class));
    }

    @Test
    public void dialAndViewOfTelResolveToTheDialer() {
        // Both DIAL and VIEW of a tel: Uri must resolve to this activity through the manifest.
        for (String action : new String[]{Intent.ACTION_DIAL, Intent.ACTION_VIEW}) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(new Intent(action, Uri.parse("tel:10086")), 0);
            assertEquals(SystemDialerActivity.class.getName(), info.activityInfo.name);
        }
    }

    @Test
    public void callButtonPlacesTheTrimmedNumber() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SystemDialerActivity activity = start("tel:10086");
        // The number part of the tel: data prefills the input.
        assertEquals("10086", activity.numberInput.getText().toString());
        // Spaces around the number are trimmed, while '#' and the digits stay.
        activity.numberInput.setText("  12345#6 ");
        activity.findViewById(R.id.btn_system_dialer_call).performClick();
        assertEquals(Uri.fromParts("tel", "12345#6", null), telecom(activity).getOnlyOutgoingCall().address);
        // The activity finishes once the call is placed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNumberIsRefusedWithItsMessage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // "tel:" carries an empty number.
        SystemDialerActivity activity = start("tel:");
        activity.numberInput.setText("   ");
        activity.findViewById(R.id.btn_system_dialer_call).performClick();
        assertEquals(activity.getString(R.string.system_dialer_number_required), ShadowToast.getTextOfLatestToast());
        assertTrue(telecom(activity).getAllOutgoingCalls().isEmpty());
        // On refusal no call is made and the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutPermissionItAsksAndCallsOnlyWhenGranted() {
        SystemDialerActivity activity = start("tel:10086");
        activity.findViewById(R.id.btn_system_dialer_call).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Without the grant, the click requests CALL_PHONE and places nothing.
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        assertTrue(telecom(activity).getAllOutgoingCalls().isEmpty());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 0 is PackageManager.PERMISSION_GRANTED; the grant is set in the shadow application as
        // well as passed in the result array.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        assertEquals(Uri.fromParts("tel", "10086", null), telecom(activity).getOnlyOutgoingCall().address);
    }

    @Test
    public void deniedPermissionPlacesNoCall() {
        SystemDialerActivity activity = start("tel:10086");
        activity.findViewById(R.id.btn_system_dialer_call).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, which places no call and shows the
        // missing-permission toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertTrue(telecom(activity).getAllOutgoingCalls().isEmpty());
        assertEquals(activity.getString(R.string.system_dialer_permission_missing), ShadowToast.getTextOfLatestToast());
    }
}
