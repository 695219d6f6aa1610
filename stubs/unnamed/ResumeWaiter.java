// Stand-in for kotlinx.coroutines.CancellableContinuation: the type of the suspended collector
// that SavedMinIndex keeps for its slot.
package unnamed;

public interface ResumeWaiter {
}
