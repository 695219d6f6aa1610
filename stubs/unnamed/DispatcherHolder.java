// Stand-in for kotlinx.coroutines.Dispatchers.Main as the app names it: DispatcherHolder
// (INSTANCE, INSTANCE.dispatcher, mainDispatcher) and MainDispatcherLoader.dispatcher (a typealias
// in CoroutineAliases.kt) are the one main-Looper dispatcher.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class DispatcherHolder extends MainDispatcher {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public static final MainDispatcher mainDispatcher = INSTANCE;
    public static final MainDispatcher dispatcher = INSTANCE;

    private DispatcherHolder() {
        super(new Handler(Looper.getMainLooper()));
    }
}
