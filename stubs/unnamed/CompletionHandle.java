// Stand-in for kotlinx.coroutines.DisposableHandle: result of invokeOnCompletion.
package unnamed;

public interface CompletionHandle extends Registration {
}
