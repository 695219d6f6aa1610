/*
 * Base for restricted suspend lambdas. kind is fixed at 2 in the constructor. Without a completion
 * continuation, toString renders the lambda through ReflectionProvider instead of the inherited
 * form.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedSuspendLambda extends RestrictedContinuationBase implements ArityFunction {
    public final int kind;

    @Override
    public final int getKind() {
        return kind;
    }

    @Override
    public final String toString() {
        if (completion != null) {
            return super.toString();
        }
        ReflectionHelper.factory.getClass();
        return ReflectionProvider.renderLambdaToString(this);
    }

    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        kind = 2;
    }
}
