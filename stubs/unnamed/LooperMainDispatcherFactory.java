// Stand-in for kotlinx.coroutines.android.AndroidDispatcherFactory (kotlinx-coroutines-android is
// not on the class path): registered in META-INF/services so that kotlinx Dispatchers.Main posts
// to the main Looper.
package unnamed;

import java.util.List;

public final class LooperMainDispatcherFactory implements ServiceInstance {

    @Override
    public kotlinx.coroutines.MainCoroutineDispatcher createDispatcher(List<? extends kotlinx.coroutines.internal.MainDispatcherFactory> allFactories) {
        return MainDispatcher.forMainLooper();
    }

    @Override
    public int getLoadPriority() {
        return 1073741823;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
