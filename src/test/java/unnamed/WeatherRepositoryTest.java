/*
 * The tests run the weather loading code against a local WeatherServer that counts the requests it
 * serves. setUp and tearDown reset the WeatherRepository singleton's store, cache and pending
 * requests, so no test sees another test's state. Loads go either through a new WeatherFetcher or
 * through the repository, and each suspend call is driven to its end by runBlocking on the calling
 * thread. Backoff is read from the repository's retry-after map and cut short by writing 0 into
 * it, so no test has to sleep.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalneria.launcher.stubserver.WeatherServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeatherFetcher/WeatherRepository against the stand-in server: the fresh cache, the backoff of
 * 1, 5 and 15 minutes, the stored fallback, an unknown city, one load per city.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {
    private WeatherServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        context = RuntimeEnvironment.getApplication();
        // WeatherRepository.INSTANCE is one object shared by every test, so without this reset a
        // city loaded in one test would come back cached, or in backoff, in the next.
        WeatherRepository.INSTANCE.setWeatherStore(new WeatherStore(context));
        WeatherRepository.INSTANCE.clearCache();
        WeatherRepository.INSTANCE.getPendingRequests().clear();
    }

    @After
    public void tearDown() {
        server.stop();
        // breakServer sets this property, so it is cleared here to keep the old server address out
        // of the next test.
        System.clearProperty(WeatherServer.PROPERTY);
        WeatherRepository.INSTANCE.clearCache();
    }

    /**
     * runBlocking declares InterruptedException for Java callers, so it is rethrown unchecked
     * here. The test then fails instead of every helper having to declare the exception.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private TeachingRule fetch(String city) {
        // Each call uses a new WeatherFetcher, so a cache hit on a later call cannot come from
        // state held by this instance.
        return run((scope, cont) -> new WeatherFetcher(city, context).fetch(cont));
    }

    private TeachingRule load(String city) {
        return run((scope, cont) -> WeatherRepository.INSTANCE.fetchWeatherByCity(city, context, cont));
    }

    /** The server goes away: loads now fail with a network error. */
    private void breakServer() {
        String dead = server.baseUrl();
        server.stop();
        System.setProperty(WeatherServer.PROPERTY, dead);
    }

    private long retryIn(String city) {
        // Milliseconds left until the repository allows another try. If no backoff is recorded for
        // the city, get gives null and unboxing it throws NullPointerException.
        return WeatherRepository.INSTANCE.getRetryAfterTimes().get(city) - System.currentTimeMillis();
    }

    @Test
    public void freshCacheIsServedWithoutAnotherRequest() {
        WeatherData first = (WeatherData) fetch("北京");
        assertFalse(first.cached);
        assertEquals("晴", first.current.weather);
        assertEquals(5, first.daily.size());
        assertEquals(1, server.requests.get());

        // The padded name must reach the same cache entry as "北京". The request count staying at 1
        // proves that no second request was made.
        WeatherData second = (WeatherData) fetch("  北京 ");
        assertTrue(second.cached);
        assertEquals(1, server.requests.get());
    }

    @Test
    public void blankCityLoadsBeijing() {
        assertEquals("北京", ((WeatherData) fetch(" ")).cityName);
    }

    @Test
    public void failuresBackOffOneFiveThenFifteenMinutes() {
        breakServer();
        WeatherResult.Failure first = (WeatherResult.Failure) fetch("上海");
        assertEquals(ErrorKind.Network, first.kind);
        long wait = retryIn("上海");
        // The first failure waits 60_000 ms less the time taken between recording it and reading
        // it here, hence the slack down to 55_000.
        assertTrue(wait > 55_000L && wait <= 60_000L);

        // Within the backoff nothing is loaded.
        WeatherResult.Failure during = (WeatherResult.Failure) fetch("上海");
        assertEquals(ErrorKind.Backoff, during.kind);

        // 0 is a retry time long past, so the backoff ends at once. The next failure must then
        // wait about 300_000 ms, and the one after that about 900_000 ms.
        WeatherRepository.INSTANCE.getRetryAfterTimes().put("上海", 0L);
        assertEquals(ErrorKind.Network, ((WeatherResult.Failure) fetch("上海")).kind);
        wait = retryIn("上海");
        assertTrue(wait > 295_000L && wait <= 300_000L);

        WeatherRepository.INSTANCE.getRetryAfterTimes().put("上海", 0L);
        fetch("上海");
        wait = retryIn("上海");
        assertTrue(wait > 895_000L && wait <= 900_000L);
    }

    @Test
    public void failureServesTheStoredWeatherMarkedCached() {
        WeatherData fresh = (WeatherData) load("上海");
        breakServer();
        WeatherResult.Fallback fallback = (WeatherResult.Fallback) load("上海");
        assertEquals(ErrorKind.Network, fallback.kind);
        assertTrue(fallback.weather.cached);
        assertEquals("小雨", fallback.getAction().weather);

        // What the store wrote reads back whole.
        WeatherData stored = new WeatherStore(context).load("上海");
        assertNotNull(stored);
        assertEquals(fresh.current, stored.current);
        assertEquals(fresh.daily, stored.daily);
        assertEquals(fresh.hourly, stored.hourly);
        assertEquals(fresh.fetchedAtMillis, stored.fetchedAtMillis);
    }

    @Test
    public void unknownCityIsNotFoundAndSetsNoBackoff() {
        CityNotFoundResult result = (CityNotFoundResult) fetch("火星");
        assertEquals("火星", result.cityName);
        // A city that is not found must leave no retry-after entry, so asking for it again is not
        // blocked.
        assertFalse(WeatherRepository.INSTANCE.getRetryAfterTimes().containsKey("火星"));
    }

    @Test
    public void concurrentFetchesOfOneCityMakeOneRequest() throws Exception {
        CountDownLatch go = new CountDownLatch(1);
        AtomicReference<Object> theirs = new AtomicReference<>();
        // If the other thread's fetch throws, theirs holds the Throwable. The assertion message
        // then prints it through String.valueOf.
        Thread other = new Thread(() -> {
            try {
                go.await();
                theirs.set(fetch("广州"));
            } catch (Throwable t) {
                theirs.set(t);
            }
        });
        other.start();
        // Releasing the latch just before this thread's own fetch makes both fetches of the same
        // city overlap. Only one server request is expected, so the second fetch must share the
        // first one's result.
        go.countDown();
        TeachingRule mine = fetch("广州");
        // The 10-second limit keeps a hung thread from hanging the test. The instanceof check then
        // fails instead.
        other.join(10_000L);
        assertEquals("多云", mine.getAction().weather);
        assertTrue(String.valueOf(theirs.get()), theirs.get() instanceof TeachingRule);
        assertEquals("多云", ((TeachingRule) theirs.get()).getAction().weather);
        assertEquals(1, server.requests.get());
    }
}
