// Stand-in for the API 33 OnBackInvokedCallback that androidx.activity.OnBackPressedDispatcher
// registers with the window's OnBackInvokedDispatcher: a platform back invocation becomes a back
// press of its input.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackInvokedHandler implements OnBackInvokedCallback {
    public final BackCallback input;

    public BackInvokedHandler(BackCallback input) {
        this.input = input;
    }

    @Override
    public void onBackInvoked() {
        input.dispatchBack();
    }
}
