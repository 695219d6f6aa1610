// Stand-in for kotlinx.coroutines.internal.ThreadSafeHeapNode: an element of TaskHeap; index is its
// slot in the heap (-1 when not in one), heap the heap holding it.
package unnamed;

@SuppressWarnings("rawtypes")
public abstract class HeapNode implements Comparable {
    public int index = -1;
    public TimedTaskHeap heap;

    public TimedTaskHeap getHeap() {
        return heap;
    }

    public void setHeap(TimedTaskHeap heap) {
        this.heap = heap;
    }
}
