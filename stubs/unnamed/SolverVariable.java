// Stand-in for androidx.constraintlayout.core.SolverVariable (as a goal row's
// variable): c = id, values = the nine strength-level weights, inRow, a(row) = addToRow.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class SolverVariable {
    public int c = -1;
    public final float[] values = new float[9];
    public boolean inRow;
    // Rows that hold this variable.
    public final ArrayList rows = new ArrayList();

    /** addToRow */
    public final void a(SolverRow row) {
        if (!this.rows.contains(row)) {
            this.rows.add(row);
        }
    }

    public final void removeFromRow(SolverRow row) {
        this.rows.remove(row);
    }

    public void clearStrengths() {
        Arrays.fill(this.values, 0f);
    }
}
