// Stand-in for kotlin.jvm.internal.ReflectionFactory: the basic reflection provider (kotlin-reflect's
// ReflectionFactoryImpl is one when present); also renders lambdas to text statically.
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;

public class ReflectionProvider extends ReflectionFactory {

    public ReflectionProvider() {
    }

    /** Reflection.renderLambdaToString: the lambda's generic function type as text. */
    public static String renderLambdaToString(ArityFunction lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
