/*
 * A coroutine body that picks one of five jobs by its kind field: fetch a JSON update manifest
 * over HTTP, test whether a SizedValue is non-empty, count the app database's rows, record the
 * newest process exit not yet seen, or compute a search holder's result. combine makes a fresh
 * instance through create, which keeps the kind, and then runs invokeSuspend on it at once. Each
 * branch of invokeSuspend first rethrows a failed incoming result through
 * ResultUtils.throwOnFailure and then returns its own value.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalneria.launcher.LauncherApplication;
import com.dalneria.launcher.feature.setup.FamilySetupActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class BackgroundTask extends IndexedCoroutineState implements Combiner {
    /**
     * 0 is the update check, 1 the emptiness test, 2 the row count and 3 the exit-reason record;
     * any other value computes the search result, and create maps it to 4.
     */
    public final int kind;
    /**
     * The object the chosen kind works on; for kind 1 it is assigned by create from the call's
     * argument, not passed to the constructor.
     */
    public Object captured;

    public BackgroundTask(Object captured, Continuation completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Used for kind 1: captured stays null until create assigns it.
     */
    public BackgroundTask(int arity, Continuation completion) {
        super(arity, completion);
        this.kind = 1;
    }

    @Override
    public final Object combine(Object boltResultHolder, Object continuation) {
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        // Case 3 returns Unit.INSTANCE whatever its body gives.
        switch (kind) {
            case 0:
                return ((BackgroundTask) create((Continuation) continuation, (TaskScope)
                        boltResultHolder)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((BackgroundTask) create((Continuation) continuation, (SizedValue)
                        boltResultHolder)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((BackgroundTask) create((Continuation) continuation, (TaskScope)
                        boltResultHolder)).invokeSuspend(Unit.INSTANCE);
            case 3:
                ((BackgroundTask) create((Continuation) continuation, (TaskScope)
                        boltResultHolder)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                return ((BackgroundTask) create((Continuation) continuation, (TaskScope)
                        boltResultHolder)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Kinds 0, 2, 3 and the default copy captured into the new instance. Kind 1 instead captures
     * the argument, so the value it tests comes from the call and not from the original task.
     */
    @Override
    public final Continuation create(Continuation continuation, Object boltResultHolder) {
        switch (kind) {
            case 0:
                return new BackgroundTask((UpdateChecker) captured, continuation, 0);
            case 1:
                BackgroundTask continuation2 = new BackgroundTask(2, continuation);
                continuation2.captured = boltResultHolder;
                return continuation2;
            case 2:
                return new BackgroundTask((FamilySetupActivity) captured, continuation, 2);
            case 3:
                return new BackgroundTask((LauncherApplication) captured, continuation, 3);
            default:
                return new BackgroundTask((SearchHolder) captured, continuation, 4);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Declared outside the try so the finally block can disconnect it even when reading or
        // parsing fails after the connection opened.
        HttpURLConnection httpURLConnection = null;
        switch (kind) {
            case 0:
                ResultUtils.throwOnFailure(result);
                try {
                    String url = ((UpdateChecker) captured).url;
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection;
                    httpURLConnection2.setRequestMethod("GET");
                    httpURLConnection2.setConnectTimeout(5000);
                    httpURLConnection2.setReadTimeout(7000);
                    httpURLConnection2.setRequestProperty("Accept", "application/json");
                    httpURLConnection = httpURLConnection2;
                    int responseCode = httpURLConnection2.getResponseCode();
                    Charset charset = Utf8Charsets.UTF_8;
                    // Non-2xx bodies come from the error stream; if the chosen stream is null, the
                    // body is taken as an empty string.
                    InputStream inputStream = (200 <= responseCode && responseCode < 300) ? httpURLConnection2.getInputStream() : httpURLConnection2.getErrorStream();
                    String s = null;
                    if (inputStream != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
                        try {
                            s = ResourceUtils.readText(reader);
                        } catch (Throwable th) {
                            // closeFinally closes the reader and keeps the original throwable as
                            // the one rethrown.
                            CloseableKt.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                    }
                    if (s == null) {
                        s = "";
                    }
                    // Only a 2xx body is parsed as JSON; any other code gives UpdateCheckFailed
                    // with "HTTP " and the code, such as "HTTP 404".
                    if (200 <= responseCode && responseCode < 300) {
                        JSONObject jSONObject = new JSONObject(s);
                        int optInt = jSONObject.optInt("versionCode", 0);
                        String optString = jSONObject.optString("versionName");
                        optString.getClass();
                        String optString2 = jSONObject.optString("apkUrl");
                        optString2.getClass();
                        String optString3 = jSONObject.optString("releaseNotes");
                        optString3.getClass();
                        UpdateInfo update = new UpdateInfo(optInt, optString, optString2, optString3);
                        // versionCode 20 with a non-blank apkUrl gives UpdateAvailable;
                        // versionCode 19, a missing versionCode read as 0, or a blank apkUrl gives
                        // UpToDate.
                        UpdateCheckResult fMobParamHolder = (optInt <= 19 || StringExt.isBlank(optString2)) ? UpToDate.INSTANCE : new UpdateAvailable(update);
                        return fMobParamHolder;
                    }
                    UpdateCheckFailed fMobParamHolder2 = new UpdateCheckFailed("HTTP " + responseCode);
                    return fMobParamHolder2;
                } catch (Exception e) {
                    // Any Exception, including a JSON parse error or a timeout after 5 s connect
                    // or 7 s read, becomes UpdateCheckFailed with its message, or "unknown" when
                    // the message is null.
                    String message = e.getMessage();
                    if (message == null) {
                        message = "unknown";
                    }
                    UpdateCheckFailed fMobParamHolder3 = new UpdateCheckFailed(message);
                    return fMobParamHolder3;
                } finally {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
            case 1:
                ResultUtils.throwOnFailure(result);
                // true unless captured is an EmptySizedValue.
                return Boolean.valueOf(!(((SizedValue) captured) instanceof EmptySizedValue));
            case 2:
                ResultUtils.throwOnFailure(result);
                // Boxes the DAO's row count from the database instance for the setup activity.
                return new Integer(AppDatabase.Companion.getInstance(((FamilySetupActivity) captured)).dao.count());
            case 3:
                ResultUtils.throwOnFailure(result);
                Context context = (LauncherApplication) captured;
                // ApplicationExitInfo and getHistoricalExitReasons exist from API 30. On older
                // versions this kind does nothing and returns Unit.INSTANCE.
                if (Build.VERSION.SDK_INT >= 30) {
                    Context application = context.getApplicationContext();
                    Object systemService = application.getSystemService("activity");
                    // A missing service, or one of another type, leaves activityManager null, so
                    // nothing is read or stored.
                    if (!(systemService instanceof ActivityManager)) {
                        systemService = null;
                    }
                    ActivityManager activityManager = (ActivityManager) systemService;
                    if (activityManager != null) {
                        SharedPreferences sharedPreferences = application.getSharedPreferences("lobster_process_exit", Context.MODE_PRIVATE);
                        // Timestamp stored by the previous run; 0 on the first run.
                        long lastSeenTimestamp = sharedPreferences.getLong("last_seen_timestamp", 0);

                        Object exitReasons;
                        try {
                            // A throw from the lookup is wrapped in FailureResult and then treated
                            // as an empty list, so no timestamp is found and nothing is saved.
                            exitReasons = ExitInfoCompat.getHistoricalExitReasons(activityManager, application.getPackageName());
                        } catch (Throwable th2) {
                            exitReasons = new FailureResult(th2);
                        }
                        Iterable list = (List) (exitReasons instanceof FailureResult ? null : exitReasons);
                        if (list == null) {
                            list = EmptyLists.INSTANCE;
                        }
                        Iterator it = list.iterator();
                        Comparable comparable = null;
                        // Linear scan for the largest exit timestamp; exits stamped 5, 9 and 7
                        // give 9. An empty list leaves comparable null.
                        if (it.hasNext()) {
                            Comparable comparable2 = (Comparable) ((ApplicationExitInfo) it.next()).getTimestamp();
                            while (it.hasNext()) {
                                Comparable comparable3 = (Comparable) ((ApplicationExitInfo) it.next()).getTimestamp();
                                if (comparable2.compareTo((Object) comparable3) < 0) {
                                    comparable2 = comparable3;
                                }
                            }
                            comparable = comparable2;
                        }
                        if (comparable != null) {
                            long serverTimestamp = (Long) comparable;
                            IterableSequence sequence = new IterableSequence(1, list);
                            // The exits are filtered by a TimestampFilter built from the stored
                            // timestamp, mapped with AppComparator and filtered by EventPredicate;
                            // only the first element left is recorded.
                            FilteredSequence h = new FilteredSequence(sequence, true, new TimestampFilter(lastSeenTimestamp));
                            AppComparator comparator = new AppComparator(8);
                            FilteredIterator exits = new FilteredIterator(SequenceOps.filter(new MappedSequence(3, h, comparator), new EventPredicate()));
                            LobsterUsageEvent latestNativeExitAsLobsterEvent = (LobsterUsageEvent) (exits.hasNext() ? exits.next() : null);
                            if (latestNativeExitAsLobsterEvent != null) {
                                DiagnosticLogger.INSTANCE.record(application, latestNativeExitAsLobsterEvent);
                            }
                            // The newest timestamp is stored whether or not an event was recorded,
                            // so the next run filters against it.
                            sharedPreferences.edit().putLong("last_seen_timestamp", serverTimestamp).apply();
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(result);
                // The default kind returns whatever the provider's delegate computes.
                return ((ResultSource) ((SearchHolder) captured).provider.delegate).compute();
        }
    }
}
