/*
 * Click handler for SystemDialerActivity whose action picks the behavior: 0 dials the typed
 * number, and any other value closes the activity. Dialing trims the input and stops with a toast
 * when it is empty. With CALL_PHONE granted it places the call at once. Without it, it stores the
 * number and a new id on the activity, registers the request with PermissionManager and starts the
 * permission launcher.
 */
package unnamed;

import android.content.pm.PackageManager;
import kotlin.text.StringsKt;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.SystemDialerActivity;

import java.util.Map;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DialerClickListener implements View.OnClickListener {
    public final int action;
    public final SystemDialerActivity activity;

    public DialerClickListener(SystemDialerActivity systemDialerActivity, int i) {
        this.action = i;
        this.activity = systemDialerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        SystemDialerActivity systemDialerActivity = this.activity;
        switch (i) {
            case 0:
                // A null numberInput throws an UninitializedPropertyAccessException that names the
                // field instead of dialing.
                EditText editText = systemDialerActivity.numberInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("numberInput");
                    throw null;
                }
                Editable text = editText.getText();
                String str = text != null ? text.toString() : null;
                // Null text becomes an empty string before trimming, so blank or whitespace-only
                // input gets the toast.
                String strQ = StringsKt.trim(str == null ? "" : str).toString();
                if (strQ.length() == 0) {
                    Toast.makeText(systemDialerActivity, R.string.system_dialer_number_required, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (systemDialerActivity.checkSelfPermission("android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    // Remember the number and request id, then ask for the call permission
                    String string = UUID.randomUUID().toString();
                    string.getClass();
                    // The number and id are stored on the activity before the launcher starts, and
                    // the same id is attached to the tracked permission request through
                    // copyWithName.
                    systemDialerActivity.lastNumber = strQ;
                    systemDialerActivity.callSource = string;
                    PermissionManager permissionManager = PermissionManager.instance;
                    Map mapping = PermissionMap.mapping;
                    permissionManager.trackRequest(systemDialerActivity, AppUtils.copyWithName(PermissionMap.forType(RuntimePermission.PHONE), string));
                    systemDialerActivity.resultLauncher.launch("android.permission.CALL_PHONE");
                    return;
                }
                // Each call attempt gets a fresh random id, passed to placeCall together with the
                // number.
                String string2 = UUID.randomUUID().toString();
                string2.getClass();
                systemDialerActivity.placeCall(strQ, string2);
                return;
            default:
                int state = SystemDialerActivity.DEFAULT_STATE;
                systemDialerActivity.finish();
                return;
        }
    }
}
