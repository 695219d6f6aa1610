package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Crash capture and the main-thread watchdog, built as LauncherApplication.onCreate builds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashCaptureTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Outbox.attach(app);
    }

    /** The pending crash report of exceptionType, kept for delivery at the next start. */
    private JSONObject crashReport(String exceptionType) throws Exception {
        for (PendingReport report : CallDiagnostics.loadPendingReports(app)) {
            JSONObject crash = new JSONObject(report.payload).optJSONObject("crash");
            if (crash != null && exceptionType.equals(crash.getString("exception_type"))) {
                return crash;
            }
        }
        return null;
    }

    private static Thread failingThread(Runnable body, Thread.UncaughtExceptionHandler handler) {
        Thread thread = new Thread(body, "worker");
        thread.setUncaughtExceptionHandler(handler);
        return thread;
    }

    @Test
    public void exceptionOnAThreadIsRecordedAndPassedOn() throws Exception {
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        IllegalStateException boom = new IllegalStateException("boom");
        Thread worker = failingThread(() -> {
            throw boom;
        }, new CrashHandler((thread, error) -> passedOn.set(error), app));
        worker.start();
        worker.join();

        assertSame(boom, passedOn.get());
        JSONObject crash = crashReport("java.lang.IllegalStateException");
        assertNotNull(crash);
        assertEquals("background", crash.getString("thread_kind"));
        assertTrue(crash.getJSONArray("stack_frames").getString(0).contains("CrashCaptureTest"));
        assertTrue(DiagnosticLogger.readText(DiagnosticLogger.logFile(app))
                .contains("[崩溃] java.lang.IllegalStateException @background: boom"));
    }

    @Test
    public void coroutineFailureReachesTheCrashHandler() throws Exception {
        AtomicReference<Throwable> passedOn = new AtomicReference<>();
        ArithmeticException failure = new ArithmeticException("divide by zero");
        Thread worker = failingThread(() -> CoroutineDelays.handleUncaught(EmptyCoroutineContext.INSTANCE, failure),
                new CrashHandler((thread, error) -> passedOn.set(error), app));
        worker.start();
        worker.join();

        assertSame(failure, passedOn.get());
        assertNotNull(crashReport("java.lang.ArithmeticException"));
    }

    @Test
    public void reportsLeftByAnEarlierRunAreDeliveredAtStartAndDropped() throws Exception {
        String endpoint = DiagnosticLogger.deliveryChannel();
        CallDiagnostics.upsertPendingReport(app, new PendingReport("old", endpoint, "{\"action\":\"crash\",\"created_at_ms\":1}"), true);
        CallDiagnostics.upsertPendingReport(app, new PendingReport("torn", endpoint, "{\"action\":\"cr"), true);
        CallDiagnostics.upsertPendingReport(app, new PendingReport("now", endpoint,
                "{\"action\":\"crash\",\"created_at_ms\":" + System.currentTimeMillis() + "}"), true);
        // The start-up task (LauncherApplication starts it on DiagnosticLogger.scope).
        new ReportTask(app, null, 7).invokeSuspend(kotlin.Unit.INSTANCE);

        assertEquals(1, Outbox.reports(app, "crash").size());
        List<PendingReport> left = CallDiagnostics.loadPendingReports(app);
        assertEquals(1, left.size());
        assertEquals("now", left.get(0).reportId);
    }

    @Test
    public void aReportStaysPendingWhileTheServerIsDown() throws Exception {
        int port;
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(DiagnosticLogger.REPORT_URL_PROPERTY, "http://127.0.0.1:" + port + "/reports");
        DiagnosticLogger.record(app, "来电已接听", 0);
        DiagnosticLogger.record(app, "来电已接听", 0);

        assertTrue(Outbox.await(app, "incoming_call", 0).isEmpty());
        List<PendingReport> left = CallDiagnostics.loadPendingReports(app);
        assertEquals(2, left.size());
        assertEquals("incoming_call", new JSONObject(left.get(0).payload).getString("action"));
        // The server back: each identical event is its own report, under the key it was kept with.
        Outbox.attach(app);
        Set<String> delivered = new HashSet<>();
        for (PendingReport report : left) {
            DiagnosticLogger.deliver(DiagnosticLogger.deliveryChannel(), new JSONObject(report.payload));
            delivered.add(Outbox.reports(app, "incoming_call").get(delivered.size()).getString("delivery_id"));
        }
        assertEquals(Set.of(left.get(0).reportId, left.get(1).reportId), delivered);
    }

    @Test
    public void aTraceRecordsItsDurationOncePerBegin() throws Exception {
        TraceUtils.beginTrace("oldlauncher.app.init");
        TraceUtils.endTrace(app, "oldlauncher.app.init");
        TraceUtils.endTrace(app, "oldlauncher.app.init");
        List<JSONObject> metrics = Outbox.await(app, "metric", 1);
        assertEquals(1, metrics.size());
        assertTrue(metrics.get(0).getString("log_line").matches("\\[性能\\] oldlauncher\\.app\\.init=\\d+ms"));
    }

    @Test
    public void blockedMainThreadIsRecordedOncePerStall() throws Exception {
        Watchdog watchdog = new Watchdog();
        Handler handler = new Handler(Looper.getMainLooper());
        synchronized (watchdog) {
            watchdog.lastHeartbeat = SystemClock.uptimeMillis();
        }
        handler.post(new Poster(watchdog, handler, 8, false));
        ShadowLooper.idleMainLooper();
        WatchdogTask check = new WatchdogTask(watchdog, Looper.getMainLooper().getThread(), app, 2);
        check.run();

        // The main looper runs nothing for 6 s while the checker keeps looking.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        check.run();
        check.run();
        check.run();
        List<JSONObject> stalls = Outbox.await(app, "main_thread_stall", 1);
        assertEquals(1, stalls.size());
        assertEquals("MAIN_THREAD_STALL", stalls.get(0).getJSONObject("details").getString("message"));

        // The heartbeat runs again, so nothing is wrong; then the main thread blocks once more.
        ShadowLooper.idleMainLooper();
        check.run();
        assertEquals(1, Outbox.await(app, "main_thread_stall", 1).size());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        check.run();
        assertEquals(2, Outbox.await(app, "main_thread_stall", 2).size());
    }
}
