/*
 * Array-backed binary min-heap of HeapNode objects ordered by compareTo, with the smallest node at
 * index 0. Each node stores its array index and owning heap, and swap keeps that index current, so
 * removeAt can take a node out of any position. The size is read and written only through
 * SIZE_UPDATER.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class TaskHeap {
    private volatile int _size$volatile;

    public HeapNode[] heap;

    /**
     * The updater finds the field by this name string, so renaming _size$volatile without also
     * changing the string makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskHeap.class, "_size$volatile");

    public final void add(HeapNode node) {
        // set this as heap
        node.setHeap((TimedTaskHeap) this);
        HeapNode[] heap = this.heap;
        // The array is created with 4 slots on the first add and doubled when full: the fifth add
        // copies 4 slots into an array of 8.
        if (heap == null) {
            heap = new HeapNode[4];
            this.heap = heap;
        }
        else if (SIZE_UPDATER.get(this) >= heap.length) {
            HeapNode[] copyHeap = Arrays.copyOf(heap, SIZE_UPDATER.get(this) * 2);
            this.heap = copyHeap;
            heap = copyHeap;
        }

        // init index as last element of heap
        node.index = SIZE_UPDATER.get(this);
        int sizeIdx = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, sizeIdx + 1);
        heap[sizeIdx] = node;
        siftUp(node.index);
    }

    public final HeapNode removeAt(int index) {
        HeapNode[] heap = this.heap;
        heap.getClass();

        // fill gap
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // The size shrinks first, so its new value is the index of the last node, which is moved
        // into the gap; removing the last node itself skips the swap.
        fillGap:
        if (index < SIZE_UPDATER.get(this)) {
            swap(index, SIZE_UPDATER.get(this));
            int parent = (index - 1) / 2;
            if (index > 0) {
                HeapNode child = heap[index];
                child.getClass();
                HeapNode parentNode = heap[parent];
                parentNode.getClass();
                // A moved-in node that is smaller than its parent only needs to rise; otherwise it
                // sinks.
                if (child.compareTo(parentNode) < 0) {
                    swap(index, parent);
                    siftUp(parent);
                    break fillGap;
                }
            }

            int i = index;
            while (true) {
                // right and left + 2 are the children of i at 2i+1 and 2i+2, and the smaller one
                // is chosen: with size 4 and i = 1, only index 3 is compared.
                int left = 2 * i;
                int right = left + 1;
                if (right >= SIZE_UPDATER.get(this)) {
                    break; // done pushing down, no children left
                }
                HeapNode[] leftRightHeap = this.heap;
                leftRightHeap.getClass();
                left = left + 2 < SIZE_UPDATER.get(this) ?
                        (leftRightHeap[left + 2].compareTo(leftRightHeap[right]) < 0) ? left + 2
                                : right
                        : right;
                HeapNode rightNode = leftRightHeap[i];
                rightNode.getClass();
                HeapNode bigChildNode = leftRightHeap[left];
                bigChildNode.getClass();
                if (rightNode.compareTo(bigChildNode) <= 0) {
                    break; // no need to sift down further
                }
                swap(i, left);  // push child down
                i = left; // continue sifting down
            }
        }

        // Either way, the removed node now sits in the old last slot; it is detached, given index
        // -1 and its slot cleared before it is returned.
        HeapNode last = heap[SIZE_UPDATER.get(this)];
        last.getClass();
        last.setHeap(null);
        last.index = -1;
        heap[SIZE_UPDATER.get(this)] = null;

        return last;
    }

    public final void siftUp(int index) {
        while (index > 0) {
            HeapNode[] heap = this.heap;
            heap.getClass();
            int parent = (index - 1) / 2;
            Comparable parentNode = heap[parent];
            parentNode.getClass();
            Comparable childNode = heap[index];
            childNode.getClass();
            if (((HeapNode) parentNode).compareTo(childNode) <= 0) {
                return;
            }
            swap(index, parent);
            index = parent;
        }
    }

    public final void swap(int i, int j) {
        HeapNode[] heap = this.heap;
        heap.getClass();
        HeapNode nodeAtJ = heap[j];
        nodeAtJ.getClass();
        HeapNode nodeAtI = heap[i];
        nodeAtI.getClass();
        heap[i] = nodeAtJ;
        heap[j] = nodeAtI;
        nodeAtJ.index = i;
        nodeAtI.index = j;
    }
}
