/*
 * Location callback that hands each new fix to a pending result, but only while that result is
 * still active.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;

public final class LocationUpdateListener implements LocationListener {
    public final PendingLocationResult locationSink;

    public LocationUpdateListener(
            PendingLocationResult pendingLocationResult) {
        this.locationSink = pendingLocationResult;
    }

    public final void onLocationChanged(Location location) {
        location.getClass();
        PendingLocationResult pendingLocationResult = this.locationSink;
        // Fixes that arrive after the result stops being active are dropped instead of resuming it
        // again.
        if (pendingLocationResult.isActive()) {
            pendingLocationResult.resume(location);
        }
    }
}
