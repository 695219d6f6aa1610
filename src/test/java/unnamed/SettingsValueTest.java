/*
 * Checks the settings value type and the code around it without the settings screen: how
 * ScheduleConfig normalizes and clamps its arguments, how its masked copy picks fields, how the
 * repository writes changes through to preferences, how readiness finds the first missing
 * permission and how HintActions routes calls to whichever body a subclass writes. Most tests
 * build plain objects; the preference tests use the Robolectric application for real
 * SharedPreferences files.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsValueTest {

    /**
     * Unknown text values fall back to a default ("odd" to "standard", "purple" and "huge" to
     * "system"), numbers are clamped (delay 0 rises to 1 and 45 falls to 30, icon scale 150 falls
     * to 120 and 10 rises to 60), and a null contact becomes an empty string.
     */
    @Test
    public void valuesAreNormalizedAndClamped() {
        ScheduleConfig c = new ScheduleConfig(false, false, "odd", false, 0, true, true, "purple", "huge", false, false, 150, false, null);
        assertEquals("standard", c.longPressMode);
        assertEquals(1, c.autoAnswerDelaySeconds);
        assertEquals("system", c.darkMode);
        assertEquals("system", c.fontScale);
        assertEquals(120, c.iconScale);
        assertEquals("", c.fallContact);
        assertEquals(30, new ScheduleConfig(false, false, "long", false, 45, true, true, "dark", "large", false, false, 10, false, "1").delaySeconds);
        assertEquals(60, new ScheduleConfig(false, false, "long", false, 45, true, true, "dark", "large", false, false, 10, false, "1").iconScale);
    }

    /**
     * In the copy mask a set bit keeps the base's field and a clear bit takes the argument; with
     * fourteen fields, 0x3FFF (16383) keeps all of them.
     */
    @Test
    public void copyChangesOnlyTheFieldsOutsideTheMask() {
        ScheduleConfig base = ScheduleConfig.defaults();
        // 16367 keeps everything but the delay (bit 4).
        ScheduleConfig delayed = ScheduleConfig.copy$default(base, true, true, "long", true, 12, false, false, "dark", "large", true, true, 70, true, "x", 16367);
        assertEquals(12, delayed.autoAnswerDelaySeconds);
        assertEquals(base.lowPerformanceMode, delayed.lowPerformanceMode);
        assertEquals(base.darkMode, delayed.darkMode);
        assertEquals(base.iconScale, delayed.iconScale);
        // 16381 keeps everything but the layout lock (bit 1), as the lock switch writes it.
        ScheduleConfig locked = (ScheduleConfig) LauncherSettings.copy(base, false, true, null, false, 0, false, false, null, null, false, false, 0, false, null, 16381);
        assertTrue(locked.homeLayoutLocked);
        assertEquals(base.autoAnswerDelaySeconds, locked.autoAnswerDelaySeconds);
        // Every bit of 0x3FFF is set, so all the differing arguments are ignored and the copy
        // equals base.
        assertEquals(base, ScheduleConfig.copy(base, true, true, "long", true, 9, false, false, "dark", "large", true, true, 70, true, "x", 0x3FFF));
    }

    @Test
    public void fontScaleAndNightModeMapping() {
        // fontScaleFactor turns stored names into multipliers with "system" giving 0, and
        // toFontScaleValue maps an unknown name back to "system".
        assertEquals(1.0f, CityViewHolder.fontScaleFactor("standard"), 0f);
        assertEquals(1.15f, CityViewHolder.fontScaleFactor("large"), 0f);
        assertEquals(1.3f, CityViewHolder.fontScaleFactor("extra_large"), 0f);
        assertEquals(0f, CityViewHolder.fontScaleFactor("system"), 0f);
        assertEquals("system", CityViewHolder.toFontScaleValue("giant"));
        assertEquals(2, CityViewHolder.nightModeOf("dark"));
        assertEquals(1, CityViewHolder.nightModeOf("light"));
        assertEquals(-1, CityViewHolder.nightModeOf(null));
    }

    /**
     * 0x3F6F clears bits 4 and 7, so only the delay 40 and the dark mode "light" are taken; the
     * delay is clamped to 30 before it is written, and the store's theme reads the new mode.
     */
    @Test
    public void repositoryWritesThroughToTheLauncherPreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings_value_test", 0);
        SettingsStore store = new SettingsStore(prefs);
        SettingsRepository repository = new SettingsRepository(RuntimeEnvironment.getApplication(), store);
        assertEquals(5, repository.getSettings().autoAnswerDelaySeconds);
        repository.update(v -> ScheduleConfig.copy((ScheduleConfig) v, false, false, null, false, 40, false, false, "light", null,
                false, false, 0, false, null, 0x3F6F));
        assertEquals(30, prefs.getInt(SettingsStore.KEY_AUTO_ANSWER_DELAY, 0));
        assertEquals("light", store.snapshot().theme);
        // A stale compare-and-set is refused and stores nothing.
        assertFalse(repository.state.compareAndSet(ScheduleConfig.defaults(), ScheduleConfig.defaults()));
        assertEquals(30, prefs.getInt(SettingsStore.KEY_AUTO_ANSWER_DELAY, 0));
    }

    @Test
    public void aValueNeverSetReadsAsCoroutineTask8Gives() {
        SettingsStore store = new SettingsStore(RuntimeEnvironment.getApplication().getSharedPreferences("never_set_test", 0));
        // A fresh settings DataStore (CoroutineTask 8) reads auto answer on and full-card tap off.
        assertTrue(store.snapshot().autoAnswer);
        assertFalse(store.snapshot().fullCardTap);
        assertTrue(store.getSettings().autoAnswer);
        assertFalse(store.getSettings().fullCardTap);
    }

    /**
     * findFirstNotReady walks the items in list order: the notification item passes, so the
     * default-phone item is returned and the auto-start item after it is never reached; a list
     * whose only item has both flags true gives null.
     */
    @Test
    public void readinessBlocksOnTheFirstMissingItemInOrder() {
        IncomingGuardReadiness snapshot = new IncomingGuardReadiness(Arrays.asList(
                new SettingsPermissionItem(SystemPermission.NotificationPermission, true, false),
                new SettingsPermissionItem(SystemPermission.DefaultPhone, false, false),
                new SettingsPermissionItem(SystemPermission.AutoStart, false, true)));
        assertSame(SystemPermission.DefaultPhone, snapshot.findFirstNotReady().item);
        // PermissionMapper turns the found entry's target into the matching check type.
        assertSame(PermissionCheck.DefaultPhone, PermissionMapper.toType(((GuardEntry) snapshot.findFirstNotReady()).target));
        assertNull(new IncomingGuardReadiness(Arrays.asList(new SettingsPermissionItem(SystemPermission.AutoStart, true, true))).findFirstNotReady());
        assertTrue(KeepAliveGroup.Call.types().contains(PermissionCheck.PhonePermission));
        assertTrue(KeepAliveGroup.KeepAlive.types().contains(PermissionCheck.BackgroundStart));
    }

    /**
     * run() and perform() on viaInvoke each end in its invoke body (+1 twice), invoke() on viaRun
     * ends in its run body (+10), and of() wraps an Initializer whose get body runs on run()
     * (+100), giving 112.
     */
    @Test
    public void hintActionsReachWhicheverBodyIsWritten() {
        int[] runs = new int[1];
        HintActions viaInvoke = new HintActions() {
            @Override
            public Object invoke() {
                runs[0]++;
                return null;
            }
        };
        viaInvoke.run();
        viaInvoke.perform();
        HintActions viaRun = new HintActions() {
            @Override
            public Object run() {
                runs[0] += 10;
                return null;
            }
        };
        viaRun.invoke();
        HintActions.of(new Initializer() {
            @Override
            public Object get() {
                runs[0] += 100;
                return null;
            }
        }).run();
        assertEquals(112, runs[0]);
    }
}
