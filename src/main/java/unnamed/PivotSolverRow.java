/*
 * Solver row whose variables each carry nine strength levels in values. It chooses a pivot
 * candidate, and in i it substitutes another row into itself. addVariable appends an entry and
 * re-sorts with AppComparator(10) when the new c is lower than the last entry's c. removeVariable
 * shifts later entries down, keeping their order. The shared cursor has its variable field
 * repointed at each entry in turn during every scan, substitution and toString, so its value
 * changes with each call.
 */
package unnamed;

import java.util.Arrays;

public final class PivotSolverRow extends SolverRow {
    /**
     * Only the first size entries are live; the slots after them may hold stale references.
     * variableCopies is scratch space for sorting.
     */
    public SolverVariable[] variables2;
    public SolverVariable[] variableCopies;
    public int size;
    public GradientColors cursor;

    public PivotSolverRow(VariablePool cityViewHolder) {
        super(cityViewHolder);
    }

    // Picks the variable whose strengths, compared from the highest level down, are the smallest negative ones.
    @Override
    public final SolverVariable findPivotCandidate(boolean[] avoid) {
        int candidate = -1;
        outer:
        for (int i = 0; i < this.size; i++) {
            SolverVariable[] variables = this.variables2;
            SolverVariable variable = variables[i];
            // A variable is skipped when avoid is set at the index given by its c.
            if (!avoid[variable.c]) {
                GradientColors cursor = this.cursor;
                cursor.variable = variable;
                int level = 8;
                // For the first candidate, levels are read from 8 down to 0 and the first nonzero
                // value decides. A negative value accepts the variable, while a positive value, or
                // all zeros, rejects it.
                if (candidate == -1) {
                    while (true) {
                        if (level < 0) {
                            continue outer;
                        }
                        float value = ((SolverVariable) cursor.variable).values[level];
                        if (value > 0.0f) {
                            continue outer;
                        }
                        if (value < 0.0f) {
                            break;
                        }
                        level--;
                    }
                } else {
                    // After that, each level is compared from 8 down against the current best. The
                    // first level that differs decides, and the variable wins only if its value is
                    // smaller. For example, best [8]=0 and [7]=-1 against this [8]=0 and [7]=-3
                    // wins at level 7. Full equality keeps the earlier variable.
                    SolverVariable best = variables[candidate];
                    while (true) {
                        if (level >= 0) {
                            float bestValue = best.values[level];
                            float value = ((SolverVariable) cursor.variable).values[level];
                            if (value == bestValue) {
                                level--;
                                continue;
                            }
                            if (value < bestValue) {
                                break;
                            }
                        }
                        continue outer;
                    }
                }
                candidate = i;
            }
        }
        // null when the row is empty or no variable qualifies.
        if (candidate == -1) {
            return null;
        }
        return this.variables2[candidate];
    }

    @Override
    public final boolean e() {
        return this.size == 0;
    }

    @Override
    public final void i(SolverContext solverContext, SolverRow solverRow, boolean z) {
        SolverVariable solverVariable = solverRow.key;
        // A source row without a key leaves this row unchanged.
        if (solverVariable == null) {
            return;
        }
        SolverVariableTable solverVariableTable = solverRow.variableTable;
        int currentSize = solverVariableTable.d();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable variable = solverVariableTable.e(i);
            float variableValue = solverVariableTable.f(i);
            GradientColors cursor = this.cursor;
            cursor.variable = variable;
            boolean allZero = false;
            // A variable already marked inRow gets the key's strengths times the coefficient added
            // to its values. Any result below 0.0001 in magnitude is snapped to 0. If all nine
            // levels end at 0, the variable is removed from the row in cursor.owner. For example,
            // 0.5 plus 1.0 times -0.5 gives 0.
            if (((SolverVariable) cursor.variable).inRow) {
                allZero = true;
                for (int level = 0; level < 9; level++) {
                    float[] values = ((SolverVariable) cursor.variable).values;
                    float f = values[level];
                    float f2 = solverVariable.values[level];
                    float f3 = f2 * variableValue;
                    f = f + f3;
                    values[level] = f;
                    float magnitude = Math.abs(f);
                    if (magnitude < 0.0001f) {
                        ((SolverVariable) cursor.variable).values[level] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                if (allZero) {
                    ((PivotSolverRow) cursor.owner).removeVariable((SolverVariable) cursor.variable);
                }
            } else {
                // Otherwise the variable's values are overwritten with the key's strengths times
                // the coefficient, tiny products become 0, and the variable is added to this row.
                for (int level = 0; level < 9; level++) {
                    float f2 = solverVariable.values[level];
                    if (f2 != 0.0f) {
                        float f4 = f2 * variableValue;
                        float magnitude2 = Math.abs(f4);
                        if (magnitude2 < 0.0001f) {
                            f4 = 0.0f;
                        }
                        ((SolverVariable) cursor.variable).values[level] = f4;
                    } else {
                        ((SolverVariable) cursor.variable).values[level] = 0.0f;
                    }
                }
                addVariable(variable);
            }
            // This runs once for each variable of solverRow. For example, a source constant of 2
            // with coefficients 1 and 3 adds 2 and then 6.
            this.constant = (solverRow.constant * variableValue) + this.constant;
        }
        // The key is removed last; removeVariable does nothing if the key is not in this row.
        removeVariable(solverVariable);
    }

    /**
     * A full array doubles, and variableCopies becomes twice the new length. For example, 8 slots
     * grow to 16, with 32 copies.
     */
    public final void addVariable(SolverVariable solverVariable) {
        int i = this.size + 1;
        if (i > this.variables2.length) {
            SolverVariable[] grown = Arrays.copyOf(this.variables2, variables2.length * 2);
            this.variables2 = grown;
            this.variableCopies = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] current = this.variables2;
        int i2 = this.size;
        current[i2] = solverVariable;
        int i3 = i2 + 1;
        this.size = i3;
        // Re-sorting happens only when the new entry's c is below the previous last entry's c.
        // Appending in order skips the copy and sort.
        if (i3 > 1 && current[i2 - 1].c > solverVariable.c) {
            int i4 = 0;
            int count;
            while (true) {
                count = this.size;
                if (i4 >= count) {
                    break;
                }
                this.variableCopies[i4] = this.variables2[i4];
                i4++;
            }
            Arrays.sort(this.variableCopies, 0, count, new AppComparator(10));
            for (int i6 = 0; i6 < this.size; i6++) {
                this.variables2[i6] = this.variableCopies[i6];
            }
        }
        // The variable is marked inRow and a(this) is called with this row.
        solverVariable.inRow = true;
        solverVariable.a(this);
    }

    /**
     * Removes the first match by shifting later entries left and shrinking size, and clears inRow.
     * An absent variable leaves everything unchanged, including inRow.
     */
    public final void removeVariable(SolverVariable solverVariable) {
        for (int i = 0; i < this.size; i++) {
            if (this.variables2[i] == solverVariable) {
                while (true) {
                    int currentSize = this.size;
                    if (i < currentSize - 1) {
                        SolverVariable[] variables = this.variables2;
                        int next = i + 1;
                        variables[i] = variables[next];
                        i = next;
                    } else {
                        this.size = currentSize - 1;
                        solverVariable.inRow = false;
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Text is " goal -> (constant) : " followed by each live variable as rendered by the
        // cursor's toString, each followed by a space.
        GradientColors cursor = this.cursor;
        StringBuilder sb = new StringBuilder(" goal -> (");
        sb.append(this.constant);
        sb.append(") : ");
        String result = sb.toString();
        for (int i = 0; i < this.size; i++) {
            cursor.variable = this.variables2[i];
            result = result + cursor + " ";
        }
        return result;
    }
}
