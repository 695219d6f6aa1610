// Stand-in for androidx.constraintlayout.core.ArrayLinkedVariables: a row's variables and their
// coefficients in arrays chained from head through next[] (count of them). add = put (set the
// coefficient), addWithCoefficient = add to it; a coefficient that reaches 0 is dropped.
package unnamed;

import java.util.Arrays;

/**
 * Entries are chained in insertion order in this stub, because append always links a new entry at
 * the tail. The library's ArrayLinkedVariables instead inserts each new entry after the last one
 * with a smaller variable id, so its chain stays sorted by id.
 */
public final class SolverVariableTable {
    private static final float EPSILON = 0.001f;

    public final SolverRow row;
    public final VariablePool pool;
    public int count;
    public int head = -1;
    public int[] next = new int[8];
    public float[] values = new float[8];
    public EquationVariable[] variables = new EquationVariable[8];

    public SolverVariableTable(SolverRow row, VariablePool pool) {
        this.row = row;
        this.pool = pool;
        Arrays.fill(this.next, -1);
    }

    public final int size() {
        return this.count;
    }

    private int slotOf(EquationVariable variable) {
        int no = this.head;
        for (int i = 0; no != -1 && i < this.count; no = this.next[no], i++) {
            if (this.variables[no] == variable) {
                return no;
            }
        }
        return -1;
    }

    private int slotAt(int index) {
        int no = this.head;
        for (int i = 0; no != -1 && i < this.count; no = this.next[no], i++) {
            if (i == index) {
                return no;
            }
        }
        return -1;
    }

    public final EquationVariable getVariable(int index) {
        int slot = slotAt(index);
        return slot == -1 ? null : this.variables[slot];
    }

    public final float getCoefficient(int index) {
        int slot = slotAt(index);
        return slot == -1 ? 0f : this.values[slot];
    }

    public final float get(EquationVariable variable) {
        int slot = slotOf(variable);
        return slot == -1 ? 0f : this.values[slot];
    }

    /** Sets the variable's coefficient (0 removes it). */
    public final void add(EquationVariable variable, float value) {
        if (Math.abs(value) < EPSILON) {
            remove(variable, true);
            return;
        }
        int slot = slotOf(variable);
        if (slot != -1) {
            this.values[slot] = value;
            return;
        }
        append(variable, value);
    }

    /** Adds value to the variable's coefficient. */
    public final void addWithCoefficient(EquationVariable variable, float value, boolean removeFromDefinition) {
        if (Math.abs(value) < EPSILON) {
            return;
        }
        int slot = slotOf(variable);
        if (slot == -1) {
            append(variable, value);
            return;
        }
        this.values[slot] += value;
        if (Math.abs(this.values[slot]) < EPSILON) {
            remove(variable, removeFromDefinition);
        }
    }

    /** Removes the variable; returns its coefficient (0 if absent). */
    public final float remove(EquationVariable variable, boolean removeFromDefinition) {
        int previous = -1;
        int no = this.head;
        for (int i = 0; no != -1 && i < this.count; previous = no, no = this.next[no], i++) {
            if (this.variables[no] == variable) {
                if (previous == -1) {
                    this.head = this.next[no];
                } else {
                    this.next[previous] = this.next[no];
                }
                float value = this.values[no];
                this.variables[no] = null;
                this.next[no] = -1;
                this.count--;
                if (removeFromDefinition) {
                    variable.removeFromRow(this.row);
                }
                return value;
            }
        }
        return 0f;
    }

    private void append(EquationVariable variable, float value) {
        int slot = -1;
        for (int i = 0; i < this.variables.length; i++) {
            if (this.variables[i] == null) {
                slot = i;
                break;
            }
        }
        if (slot == -1) {
            slot = this.variables.length;
            int grown = slot * 2;
            this.variables = Arrays.copyOf(this.variables, grown);
            this.values = Arrays.copyOf(this.values, grown);
            this.next = Arrays.copyOf(this.next, grown);
            Arrays.fill(this.next, slot, grown, -1);
        }
        this.variables[slot] = variable;
        this.values[slot] = value;
        this.next[slot] = -1;
        // A new slot is linked after the current last entry. In the library, put and add link it
        // after the last entry whose variable id is smaller, or make it the head.
        if (this.head == -1) {
            this.head = slot;
        } else {
            int tail = this.head;
            while (this.next[tail] != -1) {
                tail = this.next[tail];
            }
            this.next[tail] = slot;
        }
        this.count++;
        variable.addToRow(this.row);
    }

    /** size, under the goal row's name. */
    public final int d() {
        return size();
    }

    /** getVariable, under the goal row's name. */
    public final EquationVariable e(int index) {
        return getVariable(index);
    }

    /** getCoefficient, under the goal row's name. */
    public final float f(int index) {
        return getCoefficient(index);
    }
}
