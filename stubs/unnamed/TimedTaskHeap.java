// Stand-in for kotlinx.coroutines.EventLoopImplBase.DelayedTaskQueue: the heap of delayed tasks of an
// event loop; timeNow is the time the due tasks are checked against.
package unnamed;

public class TimedTaskHeap extends TaskHeap {
    public long timeNow;

    public TimedTaskHeap(long timeNow) {
        this.timeNow = timeNow;
    }
}
