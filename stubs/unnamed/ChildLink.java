// Stand-in for kotlinx.coroutines.ChildHandle: result of attaching a child job.
package unnamed;

public interface ChildLink extends kotlinx.coroutines.ChildHandle {
}
