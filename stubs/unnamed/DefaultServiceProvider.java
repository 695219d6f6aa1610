// Stand-in for kotlinx.coroutines.internal.FastServiceLoader (main dispatcher factory lookup):
// provides the main dispatcher factory.
package unnamed;

public final class DefaultServiceProvider implements ServiceProvider {

    @Override
    public ServiceInstance getService(Class serviceInterface) {
        if (hasService(serviceInterface)) {
            return new LooperMainDispatcherFactory();
        }
        return null;
    }

    @Override
    public boolean hasService(Class serviceInterface) {
        return serviceInterface.isAssignableFrom(LooperMainDispatcherFactory.class);
    }
}
