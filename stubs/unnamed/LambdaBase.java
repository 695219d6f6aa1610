// Stand-in for kotlin.jvm.internal.Lambda: the superclass of a Java lambda class with its arity.
package unnamed;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
