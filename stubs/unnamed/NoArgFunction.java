// Stand-in for kotlin.jvm.functions.Function0: a function of no argument (body: invoke).
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NoArgFunction extends Function0<Object> {
}
