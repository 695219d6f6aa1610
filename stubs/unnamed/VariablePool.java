// Stand-in for androidx.constraintlayout.core.Cache: reusable solver variables, and the variables
// of a system by id.
package unnamed;

import java.util.ArrayList;

public final class VariablePool {
    public final ArrayList<EquationVariable> freeVariables = new ArrayList<>();
    public EquationVariable[] indexedVariables = new EquationVariable[32];

    public EquationVariable acquire(int type) {
        EquationVariable variable;
        if (this.freeVariables.isEmpty()) {
            variable = new EquationVariable(type);
        } else {
            variable = this.freeVariables.remove(this.freeVariables.size() - 1);
            variable.reset();
            variable.type = type;
        }
        return variable;
    }
}
