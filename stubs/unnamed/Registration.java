// Stand-in for kotlinx.coroutines.DisposableHandle: result of invokeOnCancel / invokeOnCompletion.
package unnamed;

public interface Registration extends kotlinx.coroutines.DisposableHandle {
}
