// Stand-in for kotlin.jvm.internal.FunctionReference (FunctionReferenceImpl): an unbound function
// reference (owner class, name, JVM signature) whose subclass implements the call.
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class FunctionReferenceBase extends FunctionReferenceImpl {
    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
