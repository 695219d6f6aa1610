// Stand-in for kotlin.jvm.internal.Lambda: the superclass of a Java lambda class with its arity.
package unnamed;

@SuppressWarnings("rawtypes")
public abstract class ArityLambda extends kotlin.jvm.internal.Lambda {
    public ArityLambda(int arity) {
        super(arity);
    }
}
