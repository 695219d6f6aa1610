// Stand-in for kotlinx.coroutines.CoroutineScope: every CoroutineScope2 is also a TaskScope, so
// the casts the callers make between the scope names hold.
package unnamed;

public interface CoroutineScope2 extends TaskScope, CoroutineScopeBase {
}
