// Stand-in for androidx.constraintlayout.core.LinearSystem as SolverRow uses it: hands out new
// variables (numbered from 1, registered in the pool by id) and records that rows need solving.
package unnamed;

import java.util.Arrays;

public final class EquationSystem extends SolverContext {
    public final VariablePool pool = new VariablePool();
    public int variablesCount;
    public boolean needsSolve;

    /** A new variable of the given type (as addError uses it, an error variable). */
    public final EquationVariable getVariable(int type) {
        EquationVariable variable = this.pool.acquire(type);
        variable.id = ++this.variablesCount;
        if (variable.id >= this.pool.indexedVariables.length) {
            this.pool.indexedVariables = Arrays.copyOf(this.pool.indexedVariables, this.pool.indexedVariables.length * 2);
        }
        this.pool.indexedVariables[variable.id] = variable;
        return variable;
    }
}
