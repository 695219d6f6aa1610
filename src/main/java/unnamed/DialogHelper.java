/*
 * Non-instantiable helper that passes dialog creation straight to CallDiagnostics.createDialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** build(context, view, defaultsMask) = CallDiagnostics.createDialog (12: cancelable, transparent). */
public final class DialogHelper {
    /**
     * The private constructor keeps the class static-only.
     */
    private DialogHelper() {
    }

    public static AppDialog build(Context context, View view, int defaultsMask) {
        return CallDiagnostics.createDialog(context, view, defaultsMask);
    }
}
