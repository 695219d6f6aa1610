// Stand-in for kotlin.jvm.internal.FunctionBase: the arity of a suspend lambda frame, which the
// the app's frames call their index.
package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface IndexedFunction extends FunctionBase<Object> {

    int getIndex();

    @Override
    default int getArity() {
        return getIndex();
    }
}
