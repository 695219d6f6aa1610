// Stand-in for kotlinx.coroutines.DispatchedTask: a task queued on an event loop and run by it.
package unnamed;

public interface DispatchTask extends Runnable {
}
