package unnamed;

/** A deferred result a BackgroundTask (kind 4) computes off the caller's thread. */
public interface ResultSource {
    Object compute();

    /** Holds the source a task reads (SearchHolder.provider). */
    final class Holder {
        public volatile Object delegate;
    }
}
