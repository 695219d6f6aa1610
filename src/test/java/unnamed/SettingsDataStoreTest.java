package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.io.File;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The settings DataStore: a switch tapped in settings is written to the store's file, and after the
 * process's store has ended, a new store on that file reads it back (CoroutineTask 8's read).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDataStoreTest {

    @Test
    public void aTappedSwitchIsReadBackByTheNextStore() throws Exception {
        FreshSingletons.preferences();
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsRows.tap(activity, SettingsCategory.Advanced, R.string.settings_home_layout_lock_title);
        File file = PreferenceStore.fileFor(app, "launcher_settings");
        for (int i = 0; i < 200 && !file.exists(); i++) {
            Thread.sleep(50);
        }
        PreferenceStore ended = PreferenceStore.forName(app, "launcher_settings");
        // The process ends: its store ends with its scope and lets go of the file.
        JobKt.cancel(((mh) ended.source).scope.getCoroutineContext(), null);

        PreferenceStore next = PreferenceStore.create(null, Collections.emptyList(),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))), () -> file);
        LauncherSettings settings = () -> next;
        SettingsSnapshot read = (SettingsSnapshot) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new CoroutineTask(settings, null, 8));
        assertTrue(read.homeLayoutLocked);
    }
}
