// Stand-in for kotlin.jvm.functions.Function3 (named unimported by its implementer).
package unnamed;

public interface Function3 extends kotlin.jvm.functions.Function3 {
}
