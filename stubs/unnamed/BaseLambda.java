// Stand-in for kotlin.coroutines.jvm.internal.BaseContinuationImpl (the cast target of suspend
// blocks that are rebuilt with create(receiver, completion)); implemented by the Java frame bases.
package unnamed;

public interface BaseLambda extends CoroutineBody {
}
