package unnamed;

import kotlin.coroutines.Continuation;

/** The continuation a TaskHandler call or sync request resumes with its result. */
public interface SyncRequestJob extends Continuation<Object> {
}
