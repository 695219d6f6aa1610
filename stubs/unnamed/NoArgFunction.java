// Stand-in for kotlin.jvm.functions.Function0: a function of no argument (body: invoke).
package unnamed;


public interface NoArgFunction extends Initializer {
}
