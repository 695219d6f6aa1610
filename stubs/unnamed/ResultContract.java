// Stand-in for androidx.activity.result.contract.ActivityResultContract and the contracts of
// ActivityResultContracts, picked by kind:
//   0 StartActivityForResult: input an Intent, result an ActivityResult;
//   1 RequestMultiplePermissions: input a String[] of permissions, result a Map<String, Boolean>;
//   2 RequestPermission: input one permission String, result a Boolean (granted);
//   3 PickVisualMedia (images): any input, result the picked image's Uri or null;
//   4 GetContent: input a MIME type String, result the picked content's Uri or null.
// Permission kinds are launched through Activity.requestPermissions by AppContextHolder; the
// others through startActivityForResult.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResultContract {
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }

    public final boolean isPermissionRequest() {
        return kind == 1 || kind == 2;
    }

    /** The permissions a permission kind asks for. */
    public final String[] permissions(Object input) {
        if (input instanceof String[]) {
            return (String[]) input;
        }
        return new String[]{(String) input};
    }

    public final Intent createIntent(Context context, Object input) {
        switch (kind) {
            case 0:
                return (Intent) input;
            case 1:
            case 2:
                return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions(input));
            case 3: {
                if (Build.VERSION.SDK_INT >= 33) {
                    return new Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*");
                }
                return new Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*");
            }
            default: {
                String mime = input instanceof String ? (String) input : "*/*";
                return new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(mime);
            }
        }
    }

    /**
     * A result known without launching anything (permissions already granted), as a one-element
     * array, or null when the contract must be launched.
     */
    public final Object[] getSynchronousResult(Context context, Object input) {
        if (!isPermissionRequest()) {
            return null;
        }
        String[] permissions = permissions(input);
        if (kind == 2) {
            boolean granted = context.checkSelfPermission(permissions[0]) == PackageManager.PERMISSION_GRANTED;
            return granted ? new Object[]{Boolean.TRUE} : null;
        }
        if (permissions.length == 0) {
            return new Object[]{new LinkedHashMap<String, Boolean>()};
        }
        Map<String, Boolean> result = new LinkedHashMap<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            result.put(permission, Boolean.TRUE);
        }
        return new Object[]{result};
    }

    public final Object parseResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0:
                return new ActivityResult(intent, resultCode);
            case 1:
            case 2: {
                Map<String, Boolean> granted = new LinkedHashMap<>();
                if (resultCode == -1 && intent != null) {
                    String[] permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS);
                    int[] grants = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS);
                    if (permissions != null && grants != null) {
                        for (int i = 0; i < permissions.length && i < grants.length; i++) {
                            granted.put(permissions[i], grants[i] == PackageManager.PERMISSION_GRANTED);
                        }
                    }
                }
                if (kind == 1) {
                    return granted;
                }
                return !granted.isEmpty() && !granted.containsValue(Boolean.FALSE);
            }
            default: {
                if (resultCode != -1 || intent == null) {
                    return null;
                }
                Uri uri = intent.getData();
                if (uri == null && intent.getClipData() != null && intent.getClipData().getItemCount() > 0) {
                    uri = intent.getClipData().getItemAt(0).getUri();
                }
                return uri;
            }
        }
    }
}
