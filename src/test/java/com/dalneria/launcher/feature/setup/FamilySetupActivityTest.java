/*
 * Tests the family setup screen under Robolectric. Adding contacts opens the phone contact screen,
 * the done button follows the saved-contact count, and finishing sets "completed" in the
 * "family_setup" preferences, returns RESULT_OK and closes the screen. Each activity reads and
 * writes that one preferences file of the application. The skip test shows that skipping leaves
 * "completed" false, yet SetupCheck stops asking. So the skip is kept apart from the completion
 * flag.
 */
package com.dalneria.launcher.feature.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SetupCheck;

@RunWith(RobolectricTestRunner.class)
public class FamilySetupActivityTest {

    /**
     * Opens the preferences file the activity writes, with mode 0 (private), so the assertions
     * read the flags it stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("family_setup", 0);
    }

    @Test
    public void addContactsThenCompleteEndsTheSetup() {
        FamilySetupActivity activity = Robolectric.buildActivity(FamilySetupActivity.class).setup().get();
        activity.findViewById(R.id.family_setup_add_contacts).performClick();
        assertEquals(PhoneContactActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // savedCount is set by hand and updateUi is called directly, so the button state is
        // checked without waiting for the database count. With zero saved contacts the done button
        // must stay disabled.
        activity.savedCount = 0;
        activity.updateUi();
        assertFalse(activity.findViewById(R.id.family_setup_done).isEnabled());
        activity.savedCount = 2;
        activity.updateUi();
        // With savedCount 2, the label must equal the count string formatted with the argument 2.
        assertEquals(activity.getString(R.string.family_setup_count, 2),
                ((TextView) activity.findViewById(R.id.family_setup_count)).getText().toString());
        activity.findViewById(R.id.family_setup_done).performClick();
        assertTrue(prefs().getBoolean("completed", false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countsTheSavedContacts() throws Exception {
        // Two contacts are written through the app database's DAO before the activity starts, so
        // the activity's own count read finds them.
        unnamed.ContactDao dao = unnamed.AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).dao;
        dao.upsert(new unnamed.CallRequest("1", "Mum", "13800138000", null, unnamed.CallType.PHONE, null, "Mum", 0, 1));
        dao.upsert(new unnamed.CallRequest("2", "Dad", "13900000000", null, unnamed.CallType.PHONE, null, "Dad", 0, 2));
        FamilySetupActivity activity = Robolectric.buildActivity(FamilySetupActivity.class).setup().get();
        // savedCount stays null until the count arrives on the main looper. The loop idles the
        // looper and sleeps 10 ms up to 300 times, about three seconds, before the assertion.
        for (int i = 0; i < 300 && activity.savedCount == null; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Integer.valueOf(2), activity.savedCount);
        assertTrue(activity.findViewById(R.id.family_setup_done).isEnabled());
    }

    @Test
    public void skippingIsNotAskedAgain() {
        FamilySetupActivity activity = Robolectric.buildActivity(FamilySetupActivity.class).setup().get();
        // Before any choice, setup is still needed.
        assertTrue(new SetupCheck(activity).isNeeded());
        activity.findViewById(R.id.family_setup_skip).performClick();
        // The skip does not mark setup completed, but a new activity's check no longer asks for
        // it.
        assertFalse(prefs().getBoolean("completed", false));
        FamilySetupActivity again = Robolectric.buildActivity(FamilySetupActivity.class).setup().get();
        assertFalse(new SetupCheck(again).isNeeded());
    }
}
