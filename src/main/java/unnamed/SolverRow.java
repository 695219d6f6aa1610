package unnamed;

import java.util.ArrayList;

/**
 * A row reads key = constant + sum of coefficient times variable. A null key prints as 0.
 */
public class SolverRow {
    public EquationVariable key = null;
    public float constant = 0.0F;
    public final ArrayList variables = new ArrayList();
    public boolean done = false;
    public final SolverVariableTable variableTable;

    @Override
    public String toString() {
        // With key x, constant 5, a at 2 and b at -1, the row prints "x = 5.0 + 2.0 a - b". A
        // coefficient of exactly 1 drops its number.
        String result = (key == null) ? "0" : ("" + key);
        result += " = ";
        boolean ok = false;
        if (constant != 0.0f) {
            result += constant;
            ok = true;
        }
        int count = variableTable.size();
        for (int i = 0; i < count; i++) {
            EquationVariable v = variableTable.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = variableTable.getCoefficient(i);
            if (amount == 0.0f) {
                continue;
            }
            String name = v.toString();
            if (ok == false) {
                if (amount < 0) {
                    result += "- ";
                    amount *= -1;
                }
            } else {
                if (amount > 0) {
                    result += " + ";
                } else {
                    result += " - ";
                    amount *= -1;
                }
            }

            if (amount == 1) {
                result += name;
            } else {
                result += amount + " " + name;
            }
            ok = true;
        }

        // A row with no nonzero constant or term prints its right side as 0.0.
        if (!ok) {
            result += "0.0";
        }

        return result;
    }

    public EquationVariable pickPivot(boolean[] avoid) {
        return pickPivotCandidate(avoid, null);
    }

    /**
     * Substitutes row's definition for row.key. If this row holds 3 times k and row is k = 2 + a,
     * then this row gains 3 a and its constant grows by 6.
     */
    public void updateFromRow(EquationSystem system, SolverRow row,
                              boolean removeFromDefinition) {
        SolverVariableTable solverVariableTable = variableTable;

        float value = solverVariableTable.get(row.key);
        solverVariableTable.remove(row.key, removeFromDefinition);
        SolverVariableTable variableTable = row.variableTable;
        int size = variableTable.size();
        for (int i = 0; i < size; i++) {
            EquationVariable currentvariable = variableTable.getVariable(i);
            float amount = variableTable.get(currentvariable);

            solverVariableTable.addWithCoefficient(currentvariable, amount * value, removeFromDefinition);
        }
        constant += row.constant * value;
        if (removeFromDefinition) {
            row.key.addToRow(this);
        }

        // A keyed row left with no variables is marked done, and the system is flagged to solve
        // again.
        if (key != null) {
            if (solverVariableTable.size() == 0) {
                done = true;
                system.needsSolve = true;
            }
        }
    }

    public boolean isEmpty() {
        return key == null && constant == 0 && variableTable.size() == 0;
    }
    public SolverVariable findPivotCandidate(boolean[] avoid) { return pickPivot(avoid); }
    public boolean e() { return isEmpty(); }
    public void i(SolverContext system, SolverRow row, boolean remove) { updateFromRow((EquationSystem) system, row, remove); }

    public SolverRow(VariablePool pool) {
        done = false;
        variableTable = new SolverVariableTable(this, pool);
    }

    /**
     * The constant is kept non-negative. A negative margin is made positive and every sign flips,
     * so a margin of -4 gives constant 4 with A + C - B.
     */
    public final void createRowLowerThan(EquationVariable variableA, EquationVariable variableB, EquationVariable variableC, int margin) {
        boolean m = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                m = true;
            }
            constant = margin;
        }
        if (!m) {
            variableTable.add(variableA, -1);
            variableTable.add(variableB, 1);
            variableTable.add(variableC, -1);
        } else {
            variableTable.add(variableA, 1);
            variableTable.add(variableB, -1);
            variableTable.add(variableC, 1);
        }
    }

    /**
     * getVariable is called twice. The first result is added at +1 and the second at -1.
     */
    public final void addError(EquationSystem solver, int errorType) {
        EquationVariable collect = solver.getVariable(errorType);
        variableTable.add(collect, 1);
        collect = solver.getVariable(errorType);
        variableTable.add(collect, -1);
    }

    public final void createRowGreaterThan(EquationVariable variableA,
                                           EquationVariable variableB,
                                           EquationVariable variableC,
                                           int margin) {
        boolean m = false;
        if (margin != 0) {
            if (margin < 0) {
                margin *= -1;
                m = true;
            }
            constant = margin;
        }
        if (!m) {
            variableTable.add(variableA, -1);
            variableTable.add(variableB, 1);
            variableTable.add(variableC, 1);
        } else {
            variableTable.add(variableA, 1);
            variableTable.add(variableB, -1);
            variableTable.add(variableC, -1);
        }
    }

    /**
     * Returns the variable of type 3 or 4 with the most negative coefficient. It skips ids flagged
     * in transferedTable and the excluded variable. It returns null when none qualify, and on ties
     * the first one is kept.
     */
    public final EquationVariable pickPivotCandidate(boolean[] transferedTable, EquationVariable flagExcludeForValue) {
        EquationVariable v;
        int end;
        int i;

        SolverVariableTable table = variableTable;
        int numRows = table.size();

        EquationVariable pivotCandidate = null;
        float minValue = 0f;

        for (i = 0; i < numRows; i++) {
            float currentValue = table.getCoefficient(i);

            if (currentValue < 0) {

                v = table.getVariable(i);

                if ((transferedTable != null) && (transferedTable[v.id])) {

                    continue;

                }

                if (v != flagExcludeForValue) {
                    end = v.type;
                    if ((end == 3) || (end == 4)) {
                        if (currentValue < minValue) {
                            minValue = currentValue;

                            pivotCandidate = v;
                        }
                    }
                }
            }
        }
        return pivotCandidate;
    }

    /**
     * Any old key goes back into the table at -1. The row is then solved for the new key. With x
     * at -2 and constant 4, v is 2, and the constant and every coefficient are halved.
     */
    public final void setKey(EquationVariable variable) {
        EquationVariable solverVariable = this.key;
        if (solverVariable != null) {
            this.variableTable.add(solverVariable, -1.0F);
            this.key.index = -1;
            this.key = null;
        }

        float v = this.variableTable.remove(variable, true) * -1.0F;
        this.key = variable;

        if (v == 1.0F) {
            return;
        }

        this.constant = this.constant / v;

        int no = this.variableTable.head;
        // The loop walks the table's linked list from head through next, and at most count steps.
        for (int i = 0; (no != -1) && (i < variableTable.count); no = this.variableTable.next[no], i++) {
            this.variableTable.values[no] = this.variableTable.values[no] / v;
        }
    }

    public final void updateFromFinalVariable(EquationSystem system,
                                              EquationVariable variable,
                                              boolean removeFromDefinition) {
        // Only restricted variables are folded in, using their weight. Any other variable leaves
        // the row unchanged.
        if (variable.restricted) {
            float value = variableTable.get(variable);
            this.constant = variable.weight * value + this.constant;
            this.variableTable.remove(variable, removeFromDefinition);
            if (removeFromDefinition) {
                variable.addToRow(this);
            }
            if (this.variableTable.size() == 0) {
                this.done = true;
                system.needsSolve = true;
            }
        }
    }
}
