/*
 * Passes its wrapper and platform insets straight to WindowInsetsCompatBase, adding nothing.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsCompatApi extends WindowInsetsCompatBase {

    public WindowInsetsCompatApi(WindowInsetsWrapper compat, WindowInsets insets) {
        super(compat, insets);
    }
}
