// Stand-in for kotlin.jvm.functions.Function3: a function of three arguments (body: invoke).
package unnamed;

public interface TriFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
