package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * An overlay view added to a WindowManager. DispatchRunnable (kind 7) removes the view and marks
 * the holder detached.
 */
public final class HandlerHolder {
    public final WindowManager windowManager;
    public View view;
    public boolean attached;

    public HandlerHolder(WindowManager windowManager) {
        this.windowManager = windowManager;
    }
}
