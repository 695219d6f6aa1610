// Stand-in for androidx.appcompat.app.AlertDialog, under the name SettingsAction gives the dialog
// of CallDiagnostics.createDialogDefault: an AppDialog (so it also passes where AppDialog and AppCompatDialog
// are expected).
package unnamed;

import android.content.Context;

public class ConfirmDialog extends AppDialog {
    public ConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
