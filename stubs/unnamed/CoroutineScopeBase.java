// Stand-in for kotlinx.coroutines.CoroutineScope: super-interface of the app's scope interfaces.
package unnamed;

public interface CoroutineScopeBase extends kotlinx.coroutines.CoroutineScope {
}
