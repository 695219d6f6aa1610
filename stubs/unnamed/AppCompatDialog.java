// Stand-in for androidx.appcompat.app.AppCompatDialog (the dialog type the app's dialog factories
// hand out): a platform Dialog themed with the resolved dialog theme.
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
