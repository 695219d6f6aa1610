// Stand-in for kotlin.coroutines.Continuation: the continuation of a join.
package unnamed;

public interface Awaiter extends kotlin.coroutines.Continuation<Object> {
}
