// Stand-in for kotlin.jvm.internal.Lambda: the superclass of a Java lambda class with its arity.
package unnamed;

public abstract class Lambda extends kotlin.jvm.internal.Lambda<Object> {
    public Lambda(int arity) {
        super(arity);
    }
}
