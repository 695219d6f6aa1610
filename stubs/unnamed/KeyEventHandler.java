// Stand-in for androidx.core.view.KeyEventDispatcher.Component: an activity whose key events can
// be sent straight to its super dispatch (superDispatchKeyEvent, here handleKey).
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler {
    boolean handleKey(KeyEvent event);
}
