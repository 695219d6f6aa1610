package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.dalneria.launcher.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's diagnostics log ("Lobster"). There is one logger object: INSTANCE here and
 * PermissionManager.INSTANCE are the same PermissionManager, and EventLogger and the
 * Kotlin names DiagnosticLog/AndroidDiagnosticLogger lead to it too. Its state is static and
 * every change of logBuffer is made while holding INSTANCE.
 *
 * The text log stays in the app's private storage (files/lobster/diagnostic.log). Each usage
 * event becomes a report that a PushDeliveryContinuation, launched on scope, stores in the
 * pending store of CallDiagnostics, POSTs to the report endpoint (deliveryChannel) and drops from
 * the pending store once the endpoint took it; ReportTask sends what is still pending at the next
 * start.
 */
public class DiagnosticLogger {

    /*
     * The single instance is made by whichever of the two classes is initialised first; the
     * other one takes it over. Diagnostics are first used by LauncherApplication.onCreate on the
     * main thread, before any other thread can reach PermissionManager.
     */
    public static final DiagnosticLogger INSTANCE =
            PermissionManager.INSTANCE != null ? PermissionManager.INSTANCE : new PermissionManager();

    /** INSTANCE. */
    public static final DiagnosticLogger instance = INSTANCE;

    /** INSTANCE. */
    public static final DiagnosticLogger logger = INSTANCE;

    /**
     * Scope of the deliveries and of the start-up ReportTask: IO threads, and a supervisor job so
     * one failed delivery does not cancel the others.
     */
    public static final CoroutineScopeImpl scope =
            new CoroutineScopeImpl(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /**
     * The text log, oldest line first. Kept under MAX_LOG_CHARS by saveLog, which drops whole
     * lines from the front.
     */
    public static final StringBuilder logBuffer = new StringBuilder();

    public static final int MAX_LOG_CHARS = 64 * 1024;

    public static final int MAX_STACK_FRAMES = 32;

    public static final String TAG = "Lobster";

    /** Taxonomy of the events in flight, by action and status, read back by buildDelivery. */
    public static final Map<String, LobsterEventTaxonomy> taxonomies = new ConcurrentHashMap<>();

    public static volatile Context appContext;

    public static volatile boolean logLoaded;

    /** Where reports are POSTed: this system property when set, else the string resource report_url. */
    public static final String REPORT_URL_PROPERTY = "launcher.report_url";

    /** Set when writing the log fails; diagnostics then stop starting work. */
    public static volatile boolean storageFailed;

    /** Reports created from this time on belong to this process and are delivered by it. */
    public static final long processStartMillis = System.currentTimeMillis();

    public static final AtomicBoolean saveScheduled = new AtomicBoolean();

    public static final ExecutorService saveExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());

    protected DiagnosticLogger() {
    }

    /**
     * False once the app's storage has refused a write, so no report task is started against a
     * full or unwritable disk.
     */
    public static boolean isEnabled() {
        return !storageFailed;
    }

    // ---------------------------------------------------------------------------------------
    // Attaching to the app and the text log

    /**
     * Keeps the application context for later writes and, the first time, puts the log saved by
     * the previous process in front of what was buffered since.
     */
    public static void attach(Context context) {
        if (context == null) {
            return;
        }
        if (appContext == null) {
            Context application = context.getApplicationContext();
            appContext = application != null ? application : context;
        }
        if (logLoaded) {
            return;
        }
        synchronized (INSTANCE) {
            if (logLoaded) {
                return;
            }
            logLoaded = true;
            File file = logFile(appContext);
            if (file.isFile()) {
                try {
                    String saved = readText(file);
                    logBuffer.insert(0, saved);
                } catch (IOException e) {
                    Log.w(TAG, "cannot read " + file, e);
                }
            }
        }
        // Lines logged before the context was known are written now.
        scheduleSave();
    }

    public static File logFile(Context context) {
        return new File(new File(context.getFilesDir(), "lobster"), "diagnostic.log");
    }

    /**
     * Registers the application with the logger and records its start event.
     */
    public static void register(Context context, LobsterUsageEvent event) {
        attach(context);
        log(context, event);
    }

    /** Adds a line to the text log, stamped with the UTC time. */
    public static void log(String line) {
        String stamped = isoTime(System.currentTimeMillis()) + " " + line;
        Log.i(TAG, line);
        synchronized (INSTANCE) {
            logBuffer.append(stamped);
            if (!stamped.endsWith("\n")) {
                logBuffer.append('\n');
            }
        }
        scheduleSave();
    }

    /** log(line). */
    public static void logInfo(String line) {
        log(line);
    }

    /** log(line). */
    public static void info(String line) {
        log(line);
    }

    /** Writes the log on the save thread, once for any number of lines added meanwhile. */
    public static void scheduleSave() {
        if (appContext == null || !saveScheduled.compareAndSet(false, true)) {
            return;
        }
        saveExecutor.execute(() -> {
            saveScheduled.set(false);
            saveLog();
        });
    }

    /**
     * Trims logBuffer to MAX_LOG_CHARS and writes it to the log file, replacing it whole. Without
     * an attached context the text stays in memory only.
     */
    public static void saveLog() {
        Context context = appContext;
        synchronized (INSTANCE) {
            int excess = logBuffer.length() - MAX_LOG_CHARS;
            if (excess > 0) {
                int cut = logBuffer.indexOf("\n", excess);
                logBuffer.delete(0, cut < 0 ? logBuffer.length() : cut + 1);
            }
            if (context == null) {
                return;
            }
            File file = logFile(context);
            File temp = new File(file.getPath() + ".tmp");
            try {
                File dir = file.getParentFile();
                if (dir != null) {
                    dir.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(temp)) {
                    out.write(logBuffer.toString().getBytes(StandardCharsets.UTF_8));
                }
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot replace " + file);
                }
            } catch (IOException e) {
                storageFailed = true;
                Log.w(TAG, "cannot save the diagnostic log", e);
            }
        }
    }

    // ---------------------------------------------------------------------------------------
    // Usage events

    /**
     * Records a usage event: its taxonomy is kept for the delivery, which runs on scope.
     */
    public static void log(Context context, LobsterUsageEvent event) {
        attach(context);
        taxonomies.put(taxonomyKey(event.action, event.status), new LobsterEventTaxonomy(event.category, event.eventType, event.action));
        ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
        PushDeliveryContinuation delivery = new PushDeliveryContinuation(wrapper, event.scene, event.action, event.status,
                event.summary, event.logLine, event.details, System.currentTimeMillis(), null);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, delivery);
    }

    /** log(context, event). */
    public static void record(Context context, LobsterUsageEvent event) {
        log(context, event);
    }

    /** log(context, event). */
    public static void report(Context context, LobsterUsageEvent event) {
        log(context, event);
    }

    /** log(context, event), for a setting's change. */
    public static void request(Context context, LobsterUsageEvent event) {
        log(context, event);
    }

    /** log(context, event), for a permission request or its answer. */
    public static void requestPermissions(Context context, LobsterUsageEvent event) {
        log(context, event);
    }

    /** log(context, event), for a permission request. */
    public static void trackRequest(Context context, LobsterUsageEvent event) {
        log(context, event);
    }

    /**
     * Reports a problem found by a flow that has no event of its own: scene and message make the
     * log line, the action is the record's failed step ("report" without one).
     */
    public static void report(Context context, String scene, DiagnosticSeverity severity, String message, DiagnosticRecord record) {
        String action = record.code != null ? record.code : "report";
        LobsterEventType type = severity == DiagnosticSeverity.ERROR ? LobsterEventType.ERROR : LobsterEventType.DIAGNOSTIC;
        log(context, new LobsterUsageEvent(scene, severity, message, "[" + scene + "] " + message, record, EventCategory.OTHER, type, action));
    }

    /**
     * Records the outcome of an incoming call, e.g. "来电已接听". The form with defaults of
     * record(context, summary, action, severity, details): bits 2 to 4 of defaultsMask stand for
     * those three, which this form always leaves at their defaults (action "incoming_call", a
     * success, no details).
     */
    public static void record(Context context, String summary, int defaultsMask) {
        log(context, PermissionMap.describe(summary, "incoming_call", EventCategory.INCOMING_CALL, null, null, null, null, 120));
    }

    /** record(context, summary, defaultsMask). */
    public static void notify(Context context, String summary, int defaultsMask) {
        record(context, summary, defaultsMask);
    }

    /**
     * Records timing metrics (NamedValue or kotlin.Pair of name and milliseconds) as one
     * telemetry event; flowId, when given, ties them to the events of one attempt.
     */
    public static void record(Context context, List<?> metrics, String flowId) {
        StringBuilder summary = new StringBuilder();
        List<String> values = new ArrayList<>();
        for (Object metric : metrics) {
            String name;
            Object value;
            if (metric instanceof NamedValue) {
                name = String.valueOf(((NamedValue) metric).getFirst());
                value = ((NamedValue) metric).getSecond();
            } else if (metric instanceof Pair) {
                name = String.valueOf(((Pair<?, ?>) metric).getFirst());
                value = ((Pair<?, ?>) metric).getSecond();
            } else {
                name = String.valueOf(metric);
                value = null;
            }
            String text = value != null ? name + "=" + value + "ms" : name;
            if (summary.length() > 0) {
                summary.append(", ");
            }
            summary.append(text);
            values.add(text);
        }
        String text = summary.toString();
        String logLine = "[性能] " + text + (flowId != null ? " flow=" + flowId : "");
        // The flow id and the metric list are given; the other record fields take defaults.
        DiagnosticRecord details = new DiagnosticRecord(flowId, null, null, null, null, null, null, null, null, values, 510);
        log(context, new LobsterUsageEvent("性能", DiagnosticSeverity.REPORTED, text, logLine, details, EventCategory.TELEMETRY,
                LobsterEventType.DIAGNOSTIC, "metric"));
    }

    /** record(context, metrics, flowId). */
    public static void recordMetric(Context context, List<?> metrics, String flowId) {
        record(context, metrics, flowId);
    }

    // ---------------------------------------------------------------------------------------
    // Crashes and stalls

    /** Up to MAX_STACK_FRAMES frames, top first. */
    public static List<String> framesOf(StackTraceElement[] trace) {
        ArrayList<String> frames = new ArrayList<>();
        for (int i = 0; i < trace.length && i < MAX_STACK_FRAMES; i++) {
            frames.add(trace[i].toString());
        }
        return frames;
    }

    public static LobsterCrashSnapshot snapshotOf(Thread thread, Throwable error) {
        String threadKind = thread == Looper.getMainLooper().getThread() ? "main" : "background";
        return new LobsterCrashSnapshot(error.getClass().getName(), threadKind, framesOf(error.getStackTrace()));
    }

    /**
     * Records an uncaught exception while the process is going down: the report is built and
     * committed to the pending store at once (ReportTask delivers it at the next start) and the
     * log line is written before returning.
     */
    public static void recordCrash(Context context, Thread thread, Throwable error) throws JSONException {
        attach(context);
        LobsterCrashSnapshot snapshot = snapshotOf(thread, error);
        long now = System.currentTimeMillis();
        String reportId = UUID.randomUUID().toString();
        String message = error.getMessage();
        String summary = snapshot.exceptionType;
        String logLine = "[崩溃] " + snapshot.exceptionType + " @" + snapshot.threadKind + (message != null ? ": " + message : "");
        // Given: id, error code, failed step, message text, time and frames.
        DiagnosticRecord details = new DiagnosticRecord(reportId, "UNCAUGHT_EXCEPTION", "uncaught_exception", null, message, null,
                isoTime(now), null, null, snapshot.stackFrames, 424);
        taxonomies.put(taxonomyKey("crash", DiagnosticSeverity.ERROR), new LobsterEventTaxonomy(EventCategory.CRASH, LobsterEventType.ERROR, "crash"));
        JSONObject delivery = buildDelivery(context, "崩溃", "crash", DiagnosticSeverity.ERROR, summary, logLine, details, now, reportId);
        delivery.put("crash", new JSONObject()
                .put("exception_type", snapshot.exceptionType)
                .put("thread_kind", snapshot.threadKind)
                .put("stack_frames", new JSONArray(snapshot.stackFrames)));
        CallDiagnostics.upsertPendingReport(context, new PendingReport(reportId, deliveryChannel(), delivery.toString()), true);
        log(logLine);
        saveLog();
    }

    /**
     * Records that the main thread has not run its heartbeat for stalledMs, with the frames it
     * is running now.
     */
    public static void recordStall(Context context, Thread mainThread, long stalledMs) {
        List<String> frames = framesOf(mainThread.getStackTrace());
        String summary = "主线程无响应 " + stalledMs + "ms";
        // Given: error code, failed step, time and frames.
        DiagnosticRecord details = new DiagnosticRecord(null, "MAIN_THREAD_STALL", "main_thread_heartbeat", null, null, null,
                isoTime(System.currentTimeMillis()), null, null, frames, 441);
        log(context, new LobsterUsageEvent("主线程", DiagnosticSeverity.ERROR, summary, "[主线程] " + summary, details,
                EventCategory.SYSTEM, LobsterEventType.ERROR, "main_thread_stall"));
    }

    // ---------------------------------------------------------------------------------------
    // Delivery

    /** The report endpoint, a setting (REPORT_URL_PROPERTY, else report_url) pointing at this machine. */
    public static String deliveryChannel() {
        String url = System.getProperty(REPORT_URL_PROPERTY);
        return url != null && !url.trim().isEmpty() ? url.trim() : appContext.getString(R.string.report_url);
    }

    public static String taxonomyKey(String action, DiagnosticSeverity severity) {
        return action + "|" + severity.label;
    }

    /**
     * The report of one event as JSON. delivery_id is deliveryKey, or a random UUID when the key
     * is blank; the category and type come from the taxonomy the event was logged with (other
     * with an error or diagnostic type when it is unknown).
     */
    public static JSONObject buildDelivery(Context context, String scene, String source, DiagnosticSeverity severity, String summary,
                                           String logLine, DiagnosticRecord record, long startTime, String deliveryKey) throws JSONException {
        String deliveryId = deliveryKey == null || deliveryKey.trim().isEmpty() ? UUID.randomUUID().toString() : deliveryKey;
        LobsterEventTaxonomy taxonomy = taxonomies.get(taxonomyKey(source, severity));
        if (taxonomy == null) {
            taxonomy = new LobsterEventTaxonomy(EventCategory.OTHER,
                    severity == DiagnosticSeverity.ERROR ? LobsterEventType.ERROR : LobsterEventType.DIAGNOSTIC, source);
        }
        JSONObject object = new JSONObject()
                .put("delivery_id", deliveryId)
                .put("schema", 1)
                .put("scene", scene)
                .put("action", source)
                .put("status", severity.label)
                .put("category", taxonomy.category.label)
                .put("event_type", taxonomy.eventType.label)
                .put("summary", summary)
                .put("log_line", logLine)
                .put("details", toJson(record))
                .put("occurred_at", isoTime(startTime))
                .put("created_at", isoTime(System.currentTimeMillis()))
                .put("created_at_ms", System.currentTimeMillis())
                .put("app", appInfo(context))
                .put("device", new JSONObject()
                        .put("manufacturer", Build.MANUFACTURER)
                        .put("model", Build.MODEL)
                        .put("sdk", Build.VERSION.SDK_INT));
        Map<CallChannel, String> calls = CallManager.INSTANCE.activeSessions();
        if (!calls.isEmpty()) {
            JSONObject sessions = new JSONObject();
            for (Map.Entry<CallChannel, String> entry : calls.entrySet()) {
                sessions.put(entry.getKey().name(), entry.getValue());
            }
            object.put("active_calls", sessions);
        }
        return object;
    }

    public static JSONObject toJson(DiagnosticRecord record) throws JSONException {
        JSONArray steps = new JSONArray();
        for (EventStep step : record.steps) {
            steps.put(new JSONObject()
                    .put("name", step.name)
                    .put("label", step.label)
                    .put("phase", step.phase)
                    .put("status", step.status.label)
                    .put("duration_ms", step.durationMs)
                    .put("timestamp", step.timestamp));
        }
        return new JSONObject()
                .put("id", record.id)
                .put("message", record.message)
                .put("code", record.code)
                .put("description", record.description)
                .put("source", record.source)
                .put("link", record.link)
                .put("timestamp", record.timestamp)
                .put("tags", new JSONArray(record.tags))
                .put("steps", steps)
                .put("items", new JSONArray(record.items));
    }

    public static JSONObject appInfo(Context context) throws JSONException {
        JSONObject app = new JSONObject().put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            app.put("version_name", info.versionName);
            app.put("version_code", Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
        } catch (Exception e) {
            // The package always knows itself; a failure only leaves the version out.
        }
        return app;
    }

    /**
     * POSTs the report to endpoint. Returns DeliverySucceeded when the endpoint answers 2xx, or a
     * FailureResult with the reason (no connection, a timeout, another status).
     */
    public static Object deliver(String endpoint, JSONObject payload) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(7000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                return new FailureResult(new IOException("HTTP " + status));
            }
        } catch (IOException e) {
            return new FailureResult(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return new DeliverySucceeded(payload.optString("delivery_id"), endpoint);
    }

    /**
     * Delivers the reports left pending by earlier runs, a crash report among them, each to its
     * endpoint, and drops each one the endpoint took. A report whose payload is no longer JSON is
     * dropped too; reports of this process are left to their own delivery. Returns how many were
     * delivered.
     */
    public static int deliverPending(Context context) {
        attach(context);
        int delivered = 0;
        for (PendingReport report : CallDiagnostics.loadPendingReports(context)) {
            JSONObject payload;
            try {
                payload = new JSONObject(report.payload);
            } catch (JSONException e) {
                log("[诊断] 丢弃无法解析的待发送报告 " + report.reportId);
                CallDiagnostics.removePendingReport(context, report.reportId);
                continue;
            }
            if (payload.optLong("created_at_ms", 0L) >= processStartMillis) {
                continue;
            }
            if (deliver(report.endpoint, payload) instanceof DeliverySucceeded) {
                CallDiagnostics.removePendingReport(context, report.reportId);
                delivered++;
            }
        }
        return delivered;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    public static String isoTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
