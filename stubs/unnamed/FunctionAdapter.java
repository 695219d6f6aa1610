// Stand-in for kotlin.jvm.internal.AdaptedFunctionReference / FunctionAdapter: a plain function
// adapted to a suspend function type (suspend conversion). invoke(value, continuation) calls the
// adapted function with the value; the continuation is not needed since it never suspends.
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class FunctionAdapter extends BoundFunctionReference
        implements kotlin.jvm.internal.FunctionAdapter, Function2 {

    public FunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unusedA, int unusedB) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        Object receiver = getBoundReceiver();
        if (receiver instanceof Function1) {
            ((Function1<Object, Object>) receiver).invoke(value);
            return kotlin.Unit.INSTANCE;
        }
        return call(value, continuation);
    }

    @Override
    public Function getFunctionDelegate() {
        return this;
    }
}
