// Stand-in for kotlinx.coroutines.CancellableContinuation: a suspended collector waiting in a slot
// (ia implements it).
package unnamed;

public interface ResumeWaiter {
}
