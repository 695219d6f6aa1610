// Stand-in for kotlin.coroutines.Continuation: the completion a JobHolder frame (NullCheckedTransform)
// resumes. Same type as the real one, so any Continuation serves.
package unnamed;

import kotlin.coroutines.Continuation;

public interface Completion extends Continuation<Object> {
}
