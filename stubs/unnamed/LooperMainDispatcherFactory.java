// Stand-in for the main-dispatcher factory that kotlinx.coroutines' service loader finds on
// Android: hands on to the real one of kotlinx-coroutines-android, which posts to the main Looper.
package unnamed;

import java.util.List;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class LooperMainDispatcherFactory implements ServiceInstance {
    private final AndroidDispatcherFactory factory = new AndroidDispatcherFactory();

    @Override
    public kotlinx.coroutines.MainCoroutineDispatcher createDispatcher(List<? extends kotlinx.coroutines.internal.MainDispatcherFactory> allFactories) {
        return factory.createDispatcher(allFactories);
    }

    @Override
    public int getLoadPriority() {
        return factory.getLoadPriority();
    }

    @Override
    public String hintOnError() {
        return factory.hintOnError();
    }
}
