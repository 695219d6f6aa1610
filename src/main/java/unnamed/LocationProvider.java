package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** The device's city with its coordinates (the city manager's location step). */
public final class LocationProvider {
    public static final LocationProvider INSTANCE = new LocationProvider();

    private LocationProvider() {
    }

    /**
     * Suspends (continuation is the caller's Continuation, typed Object so that Kotlin callers pass
     * it as written); gives the LocatedCity, or null without permission, location or match.
     */
    @SuppressWarnings("unchecked")
    public Object locate(Context context, Object continuation) {
        return HomeWeather.locateCity(context, (Continuation<? super LocatedCity>) continuation);
    }
}
