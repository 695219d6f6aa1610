// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl in `instanceof` checks: true for
// every Java suspend frame (BaseContinuation, SuspendLambdaBase, ContinuationImplBase, SuspendBlock
// and their subclasses).
package unnamed;

public interface SuspendBlockBase extends BaseLambda {
}
