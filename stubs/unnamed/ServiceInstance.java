// Stand-in for kotlinx.coroutines.internal.MainDispatcherFactory: a provided service instance, here
// the factory of the main dispatcher.
package unnamed;

public interface ServiceInstance extends kotlinx.coroutines.internal.MainDispatcherFactory {
}
