/*
 * Reads the running device's Android SDK level once, when constructed, into a final field.
 */
package unnamed;

import android.os.Build;

public final class ApiLevel {
    public final int sdkInt;

    public ApiLevel() {
        int i = Build.VERSION.SDK_INT;
        this.sdkInt = i;
    }
}
