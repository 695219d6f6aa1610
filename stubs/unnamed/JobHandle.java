// Stand-in for kotlinx.coroutines.ChildHandle / ParentHandle: the job a handler node belongs to.
package unnamed;

public interface JobHandle {
}
