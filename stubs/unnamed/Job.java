// Stand-in for kotlinx.coroutines.Job: the app's own name for the real kotlinx Job interface.
package unnamed;

public interface Job extends Cancellable {
}
