package unnamed;

import android.location.Location;

import kotlinx.coroutines.CancellableContinuation;

/** The awaited answer of a one-time location request (HomeWeather), resumed once by LocationUpdateListener. */
public final class PendingLocationResult {
    private final CancellableContinuation<? super Location> continuation;

    public PendingLocationResult(CancellableContinuation<? super Location> continuation) {
        this.continuation = continuation;
    }

    public boolean isActive() {
        return continuation.isActive();
    }

    public void resume(Location location) {
        continuation.resumeWith(location);
    }
}
