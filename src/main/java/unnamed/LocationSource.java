package unnamed;

/**
 * A name the app gives two roles that nothing here runs: the instance TaskLimiter and
 * SyncHolder hold (both built by nothing), whose frames SuspendingLocate and ResultContinuation
 * re-enter locate and resumeSuspend; and, through behavior, the side sheet whose settling
 * DispatchRunnable 14 ends. Only what those lines name is here.
 */
public final class LocationSource {
    public Object behavior;

    public LocationSource(ScopeConfig config) {
    }

    public final Object locate(double lat, double lon, String city, JobHolder cont) {
        throw new UnsupportedOperationException();
    }

    public final Object resumeSuspend(String city, JobHolder cont) {
        throw new UnsupportedOperationException();
    }
}
