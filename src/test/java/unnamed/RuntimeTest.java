package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.os.Looper;

import com.dalneria.launcher.LauncherApplication;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

/**
 * The one coroutine runtime under the app's names: an app suspend lambda (ReadyStateContinuation,
 * kind 1: runs its block, then completes) started with AppUtils.startCoroutine suspends in the real
 * kotlinx delay, is resumed by it, can be cancelled while suspended, and is moved to the main Looper by
 * AppUtils.executeUndispatched (withContext).
 */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {

    private static TaskScope scope() {
        kotlin.coroutines.CoroutineContext context = SupervisorKt.SupervisorJob(null);
        return () -> context;
    }

    /** Waits (off the main Looper) until job completes; returns its cause (null for a normal end). */
    private static Throwable awaitEnd(StandaloneJob job) throws InterruptedException {
        CountDownLatch ended = new CountDownLatch(1);
        AtomicReference<Throwable> cause = new AtomicReference<>();
        job.invokeOnCompletion(c -> {
            cause.set(c);
            ended.countDown();
            return Unit.INSTANCE;
        });
        assertTrue("job did not end", ended.await(10, TimeUnit.SECONDS));
        return cause.get();
    }

    @Test
    public void startedLambdaSuspendsInDelayAndRunsToItsEndOnTheDispatcher() throws Exception {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        Function2<Object, Object, Object> block = (receiver, cont) -> {
            ranOn.set(Thread.currentThread());
            return Delays.delay(50L, (Continuation) cont);
        };
        StandaloneJob job = AppUtils.startCoroutine(scope(), Dispatchers.getDefault(), null,
                new ReadyStateContinuation(block, null, 1), 2);

        assertEquals(null, awaitEnd(job));
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
        // The block ran on a worker of the default dispatcher, not on the test's thread.
        assertTrue(ranOn.get() != null && ranOn.get() != Thread.currentThread());
    }

    @Test
    public void cancellingWhileSuspendedEndsTheLambdaPartWay() throws Exception {
        CountDownLatch entered = new CountDownLatch(1);
        Function2<Object, Object, Object> block = (receiver, cont) -> {
            entered.countDown();
            return Delays.delay(60_000L, (Continuation) cont);
        };
        long started = System.nanoTime();
        StandaloneJob job = AppUtils.startCoroutine(scope(), Dispatchers.getIO(), null,
                new ReadyStateContinuation(block, null, 1), 2);
        assertTrue(entered.await(5, TimeUnit.SECONDS));

        job.cancel((java.util.concurrent.CancellationException) null);

        Throwable cause = awaitEnd(job);
        assertTrue(cause instanceof java.util.concurrent.CancellationException);
        assertTrue(job.isCancelled());
        // Ended by the cancellation, long before the minute-long delay.
        assertTrue(System.nanoTime() - started < TimeUnit.SECONDS.toNanos(10));
    }

    @Test
    public void withContextMovesTheBlockToTheMainLooperAndDelayResumesItThere() throws Exception {
        AtomicReference<Looper> innerLooper = new AtomicReference<>();
        AtomicReference<Boolean> outerOnMain = new AtomicReference<>();
        Function2<Object, Object, Object> inner = (receiver, cont) -> {
            innerLooper.set(Looper.myLooper());
            return Delays.delay(200L, (Continuation) cont);
        };
        Function2<Object, Object, Object> outer = (receiver, cont) -> {
            outerOnMain.set(Looper.myLooper() == Looper.getMainLooper());
            return AppUtils.executeUndispatched(Dispatchers.getMain(),
                    new ReadyStateContinuation(inner, null, 1), (Continuation) cont);
        };
        StandaloneJob job = AppUtils.startCoroutine(scope(), Dispatchers.getIO(), null,
                new ReadyStateContinuation(outer, null, 1), 2);

        // The main Looper is this test's thread: run what is posted to it until the job ends.
        for (int i = 0; i < 200 && !job.isCompleted(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        assertTrue(job.isCompleted());
        assertFalse(job.isCancelled());
        assertEquals(Boolean.FALSE, outerOnMain.get());
        assertSame(Looper.getMainLooper(), innerLooper.get());
    }

    @Test
    public void backgroundTaskStartedAsACombinerRunsToItsEndOnAnIoThread() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getSystemService(ActivityManager.class)).addApplicationExitInfo(
                ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder().setPid(7)
                        .setReason(ApplicationExitInfo.REASON_EXIT_SELF).setTimestamp(7_000L)
                        .setProcessName(app.getPackageName()).build());

        // BackgroundTask kind 3 (the last process exit into prefs) is a Combiner: the first overload.
        StandaloneJob job = AppUtils.startCoroutine(scope(), Dispatchers.getIO(), null, new BackgroundTask(app, null, 3), 2);

        assertEquals(null, awaitEnd(job));
        assertFalse(job.isCancelled());
        assertEquals(7_000L, app.getSharedPreferences("lobster_process_exit", 0).getLong("last_seen_timestamp", 0));
    }
}
