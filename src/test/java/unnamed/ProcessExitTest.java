package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import com.dalneria.launcher.LauncherApplication;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

/** BackgroundTask kind 3, the start-up look at how the previous process ended. */
@RunWith(RobolectricTestRunner.class)
public class ProcessExitTest {

    private static ApplicationExitInfo exit(int pid, int reason, long timestamp) {
        return ShadowActivityManager.ApplicationExitInfoBuilder.newBuilder()
                .setPid(pid).setReason(reason).setTimestamp(timestamp)
                .setProcessName("com.dalneria.launcher").build();
    }

    @Test
    public void recordsTheNewestNativeCrashSinceTheLastRunOnce() throws Exception {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        Outbox.attach(app);
        // The app's own start ran this task on its scope (LauncherApplication.onCreate): let it end
        // before the exits are added, or it would record them too.
        for (Job started : SequencesKt.toList(JobKt.getJob(app.scope.getCoroutineContext()).getChildren())) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> started.join(cont));
        }
        ShadowActivityManager activityManager = shadowOf(app.getSystemService(ActivityManager.class));
        // Added oldest first: the system lists them newest first.
        activityManager.addApplicationExitInfo(exit(11, ApplicationExitInfo.REASON_CRASH_NATIVE, 1_000L));
        activityManager.addApplicationExitInfo(exit(22, ApplicationExitInfo.REASON_CRASH_NATIVE, 2_000L));
        activityManager.addApplicationExitInfo(exit(33, ApplicationExitInfo.REASON_EXIT_SELF, 3_000L));

        new BackgroundTask(app, null, 3).invokeSuspend(Unit.INSTANCE);
        List<JSONObject> exits = Outbox.await(app, "native_crash", 1);
        assertEquals(1, exits.size());
        assertTrue(exits.get(0).getString("log_line"), exits.get(0).getString("log_line").contains("pid=22"));
        assertEquals(3_000L, app.getSharedPreferences("lobster_process_exit", 0).getLong("last_seen_timestamp", 0));

        // Exits already seen, or older than the newest seen, are not recorded again.
        activityManager.addApplicationExitInfo(exit(44, ApplicationExitInfo.REASON_CRASH_NATIVE, 2_500L));
        new BackgroundTask(app, null, 3).invokeSuspend(Unit.INSTANCE);
        assertEquals(1, Outbox.await(app, "native_crash", 1).size());

        activityManager.addApplicationExitInfo(exit(55, ApplicationExitInfo.REASON_CRASH_NATIVE, 4_000L));
        new BackgroundTask(app, null, 3).invokeSuspend(Unit.INSTANCE);
        exits = Outbox.await(app, "native_crash", 2);
        assertEquals(2, exits.size());
        assertTrue(exits.get(1).getString("log_line").contains("pid=55"));
    }
}
