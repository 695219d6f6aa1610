// Stand-in for androidx.activity.OnBackPressedDispatcher's platform back input (API 33): a back
// input added to the controller that registers an OnBackInvokedCallback with the window's
// OnBackInvokedDispatcher at its priority while any callback is enabled, and unregisters it when
// none is. With no platform dispatcher (null) it only carries presses made in code.
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedDispatcher;

public final class BackCallbackPriority extends BackCallback {
    public final OnBackInvokedDispatcher platformDispatcher;
    public final int priority;
    public final BackInvokedHandler platformCallback;
    public boolean registered;

    public BackCallbackPriority(OnBackInvokedDispatcher dispatcher, int priority) {
        this.platformDispatcher = dispatcher;
        this.priority = priority;
        this.platformCallback = dispatcher == null ? null : new BackInvokedHandler(this);
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
        if (platformDispatcher == null || Build.VERSION.SDK_INT < 33) {
            return;
        }
        if (enabled && !registered) {
            platformDispatcher.registerOnBackInvokedCallback(priority, platformCallback);
            registered = true;
        } else if (!enabled && registered) {
            platformDispatcher.unregisterOnBackInvokedCallback(platformCallback);
            registered = false;
        }
    }
}
