package unnamed;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** The weather of a located city, for the city manager's location step (CoroutineTask). */
public final class WeatherService {
    private WeatherService() {
    }

    /**
     * Suspends like WeatherRepository.fetchWeatherByLocation (continuation: the caller's, typed
     * Object so that Kotlin callers pass it as written); gives a WeatherReport.
     */
    @SuppressWarnings("unchecked")
    public static Object fetch(String city, double latitude, double longitude, Context context, Object continuation) {
        return WeatherRepository.INSTANCE.fetchWeatherByLocation(city, latitude, longitude, context, (Continuation<? super TeachingRule>) continuation);
    }
}
