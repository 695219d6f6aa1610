// Stand-in for kotlinx.coroutines.Dispatchers.Main (MainDispatcherLoader): INSTANCE is the main
// dispatcher itself, dispatcher and mainDispatcher the same main-Looper dispatcher.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DispatcherHolder extends MainDispatcher {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public static final MainDispatcher mainDispatcher = INSTANCE;
    public final MainDispatcher dispatcher;

    private DispatcherHolder() {
        super(new Handler(Looper.getMainLooper()));
        this.dispatcher = this;
    }
}
