// Stand-in for androidx.constraintlayout.core.SolverVariable as SolverRow uses it: id, type
// (1 unrestricted, 2 constant, 3 slack, 4 error, 5 unknown), index of the row defining it (-1),
// restricted = has a final value, weight = that value.
package unnamed;

public class EquationVariable extends SolverVariable {
    public static final int ERROR = 4;
    public static final int UNKNOWN = 5;

    public int id = -1;
    public int type;
    public int index = -1;
    public boolean restricted;
    public float weight;
    public int strength;

    public EquationVariable(int type) {
        this.type = type;
    }

    public final void addToRow(SolverRow row) {
        a(row);
    }

    public void reset() {
        this.index = -1;
        this.restricted = false;
        this.weight = 0f;
        this.strength = 0;
        this.inRow = false;
        this.rows.clear();
        clearStrengths();
    }

    @Override
    public String toString() {
        return "v" + this.id;
    }
}
