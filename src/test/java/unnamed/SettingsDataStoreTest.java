package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.lang.reflect.Field;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings DataStore: values set in settings (a switch, the holder's setters, the page's
 * choices) are written to the store's file, and after the app starts again its settings are read
 * back from that file (CoroutineTask 8), not from the launcher preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataStoreTest {

    @Test
    public void valuesSetInARunAreReadBackAfterTheAppStartsAgain() throws Exception {
        FreshSingletons.preferences();
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsRows.tap(activity, SettingsCategory.Advanced, R.string.settings_home_layout_lock_title);
        AppListHolder holder = AppListHolder.getInstance(app);
        holder.setAutoAnswer(!holder.isAutoAnswerEnabled());
        boolean autoAnswer = holder.isAutoAnswerEnabled();
        holder.setConfirmed(true, true);
        holder.setConfirmed(false, true);
        holder.setFallDetectionEnabled(true);
        holder.setFallContact("13800138000");
        activity.setLongPressMode("long");
        activity.setIconScale(80);

        // The process ends once its writes are done: its store ends with its scope and lets go of the file.
        CoroutineContext writes = ((TaskScope) holder.repository.scope).getCoroutineContext();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> AwaitKt.joinAll(SequencesKt.toList(JobKt.getJob(writes).getChildren()), c));
        PreferenceStore ended = PreferenceStore.forName(app, "launcher_settings");
        JobKt.cancel(((DataStoreImpl) ended.source).scope.getCoroutineContext(), null);
        Field stores = PreferenceStore.class.getDeclaredField("BY_FILE");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        FreshSingletons.preferences();
        app.getSharedPreferences(SettingsStore.PREFS_NAME, 0).edit().clear().commit();

        ScheduleConfig read = AppListHolder.getInstance(app).repository.getSettings();
        assertTrue(read.homeLayoutLocked);
        assertEquals(autoAnswer, read.autoAnswer);
        assertTrue(read.autoStart);
        assertTrue(read.backgroundStart);
        assertTrue(read.fallDetection);
        assertEquals("13800138000", read.fallContact);
        assertEquals("long", read.longPressMode);
        assertEquals(80, read.iconScale);
    }
}
