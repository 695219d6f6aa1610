// Stand-in for the background runnable of androidx.recyclerview.widget.AsyncListDiffer.submitList:
// computes, off the main thread, the updates that turn the old list into the new one, then on the
// main thread commits the new list (unless a newer one was submitted meanwhile), reports the
// updates to the differ's callback and tells its listeners. Items are matched with equals(): an
// equal run is kept, an unequal pair at the same place is a change, the rest removals and
// insertions (longest common subsequence; very large unequal middles are replaced whole).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DiffTask implements Runnable {
    public static final int OP_INSERT = 0;
    public static final int OP_REMOVE = 1;
    public static final int OP_CHANGE = 2;

    public final ListDiffer differ;
    public final List oldList;
    public final List newList;
    public final int generation;
    public final Runnable commitCallback;

    public DiffTask(ListDiffer differ, List oldList, List newList, int generation, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
        this.commitCallback = commitCallback;
    }

    @Override
    public final void run() {
        final List<int[]> ops = computeOps(this.oldList, this.newList);
        this.differ.mainThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ListDiffer d = DiffTask.this.differ;
                if (d.maxScheduledGeneration != DiffTask.this.generation) {
                    // A newer list was submitted; this result is stale.
                    return;
                }
                d.currentList = DiffTask.this.newList;
                d.readOnlyList = Collections.unmodifiableList(DiffTask.this.newList);
                dispatch(ops, d.adapterCallback);
                d.notifyListeners(DiffTask.this.commitCallback);
            }
        });
    }

    /** Update operations {op, position, count} turning oldList into newList, in order. */
    public static List<int[]> computeOps(List oldList, List newList) {
        ArrayList<int[]> ops = new ArrayList<>();
        int n = oldList.size();
        int m = newList.size();
        int start = 0;
        while (start < n && start < m && Objects.equals(oldList.get(start), newList.get(start))) {
            start++;
        }
        int endOld = n;
        int endNew = m;
        while (endOld > start && endNew > start && Objects.equals(oldList.get(endOld - 1), newList.get(endNew - 1))) {
            endOld--;
            endNew--;
        }
        int a = endOld - start;
        int b = endNew - start;
        if ((long) a * b > 4_000_000L) {
            flush(ops, start, a, b);
            return ops;
        }
        int[][] lcs = new int[a + 1][b + 1];
        for (int i = a - 1; i >= 0; i--) {
            for (int j = b - 1; j >= 0; j--) {
                lcs[i][j] = Objects.equals(oldList.get(start + i), newList.get(start + j))
                        ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        int i = 0;
        int j = 0;
        int pos = start;
        int removed = 0;
        int inserted = 0;
        while (i < a || j < b) {
            if (i < a && j < b && Objects.equals(oldList.get(start + i), newList.get(start + j))) {
                pos += flush(ops, pos, removed, inserted) + 1;
                removed = 0;
                inserted = 0;
                i++;
                j++;
            } else if (j >= b || (i < a && lcs[i + 1][j] >= lcs[i][j + 1])) {
                removed++;
                i++;
            } else {
                inserted++;
                j++;
            }
        }
        flush(ops, pos, removed, inserted);
        return ops;
    }

    // Records removed old and inserted new items at pos; returns how many items now stand there.
    private static int flush(List<int[]> ops, int pos, int removed, int inserted) {
        int changed = Math.min(removed, inserted);
        if (changed > 0) {
            ops.add(new int[] {OP_CHANGE, pos, changed});
        }
        if (removed > changed) {
            ops.add(new int[] {OP_REMOVE, pos + changed, removed - changed});
        }
        if (inserted > changed) {
            ops.add(new int[] {OP_INSERT, pos + changed, inserted - changed});
        }
        return inserted;
    }

    public static void dispatch(List<int[]> ops, ListCallback callback) {
        for (int[] op : ops) {
            switch (op[0]) {
                case OP_INSERT:
                    callback.onInserted(op[1], op[2]);
                    break;
                case OP_REMOVE:
                    callback.onRemoved(op[1], op[2]);
                    break;
                default:
                    callback.onChanged(op[1], op[2], null);
                    break;
            }
        }
    }
}
