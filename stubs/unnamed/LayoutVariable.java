// Stand-in for androidx.constraintlayout.core.SolverVariable as a widget anchor's variable.
package unnamed;

public class LayoutVariable extends EquationVariable {
    public LayoutVariable(int type) {
        super(type);
    }
}
