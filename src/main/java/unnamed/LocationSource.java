package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The weather service (AndroidLocationSource) as suspending calls: locate by coordinates,
 * resumeSuspend by city name; null when the service does not know the place. They run on the IO
 * dispatcher limited as the ScopeConfig says (TaskLimiter: 2 at a time). SuspendingLocate and
 * ResultContinuation are their resume frames: a call re-entered with its frame gives the frame's
 * result. behavior: the side sheet whose settling DispatchRunnable 14 ends (the name's other role).
 */
public final class LocationSource {
    public Object behavior;
    public final CoroutineDispatcher dispatcher;
    private final AndroidLocationSource source = new AndroidLocationSource(System::currentTimeMillis);

    public LocationSource(ScopeConfig config) {
        this.dispatcher = Dispatchers.getIO().limitedParallelism(config.parallelism, config.name);
    }

    public final Object locate(double lat, double lon, String city, Continuation<? super WeatherSourceResult> cont) {
        if (cont instanceof SuspendingLocate && (((SuspendingLocate) cont).activeRequestId & Integer.MIN_VALUE) != 0) {
            return resumed(((SuspendingLocate) cont).result);
        }
        return BuildersKt.withContext(dispatcher, (scope, c) -> source.fetchByLocation(lat, lon, city == null ? "" : city), cont);
    }

    public final Object resumeSuspend(String city, Continuation<? super WeatherSourceResult> cont) {
        if (cont instanceof ResultContinuation && (((ResultContinuation) cont).labelBits & Integer.MIN_VALUE) != 0) {
            return resumed(((ResultContinuation) cont).result);
        }
        return BuildersKt.withContext(dispatcher, (scope, c) -> source.fetchByCity(city == null ? "" : city), cont);
    }

    private static Object resumed(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
