// Stand-in for kotlin.jvm.internal.FunctionAdapter: an object standing for a function reference
// (used for equals/hashCode of adapted method references); the reference is its delegate.
package unnamed;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public interface FunctionReferenceHolder extends FunctionAdapter {

    BoundFunctionReference createFunctionReference();

    @Override
    default Function<?> getFunctionDelegate() {
        return createFunctionReference();
    }
}
