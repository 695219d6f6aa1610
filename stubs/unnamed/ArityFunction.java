// Stand-in for kotlin.jvm.internal.FunctionBase: the arity of a restricted suspend lambda frame,
// which the implementing class calls its kind.
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface ArityFunction extends FunctionBase<Object> {

    int getKind();

    @Override
    default int getArity() {
        return getKind();
    }
}
