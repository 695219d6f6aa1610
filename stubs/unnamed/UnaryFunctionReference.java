// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl as a one-argument callback: a bound
// reference to a method of the receiver (listeners and completion handlers call it with one value).
// The trailing ints are the generated lambda class's merge markers and are not used.
package unnamed;

public final class UnaryFunctionReference extends BoundFunctionReference implements Transformer {

    public UnaryFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unusedA, int unusedB) {
        super(arity, receiver, owner, name, signature, flags);
    }

    /** Calls the referenced method with value (also reached as invoke, transform or apply). */
    @Override
    public Object apply2(Object value) {
        return call(value);
    }
}
