// Stand-in for kotlinx.coroutines.EventLoopImplBase.DelayedTaskQueue: the heap of delayed tasks of an
// event loop.
package unnamed;

public class TimedTaskHeap extends TaskHeap {
}
