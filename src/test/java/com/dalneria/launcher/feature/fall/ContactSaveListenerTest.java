/*
 * Tests the contact dialog's save listener using plain views built in code. Blank input shows the
 * required message, malformed input shows the format message, and neither is stored as the fall
 * contact. The static normalize method is tested on its own: it drops spaces and dashes, keeps a
 * leading plus, and returns null for an over-long number.
 */
package com.dalneria.launcher.feature.fall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalneria.launcher.FreshSingletons;
import com.dalneria.launcher.R;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppListHolder;
import unnamed.ContactSaveListener;
import unnamed.SettingsPageBinder;

/** dialog_fall_contact's save button refuses what is not a phone number. */
@RunWith(RobolectricTestRunner.class)
public class ContactSaveListenerTest {
    private Application app;
    private EditText input;
    private TextView error;
    private View save;

    @Before
    public void setUp() throws Exception {
        FreshSingletons.preferences();
        this.app = RuntimeEnvironment.getApplication();
        // The dialog's input and error views, as dialog_fall_contact holds them.
        this.input = new EditText(this.app);
        this.error = new TextView(this.app);
        this.error.setVisibility(View.GONE);
        this.save = new View(this.app);
        // The save button is a bare View, so performClick runs the listener directly with no
        // dialog around it.
        this.save.setOnClickListener(new ContactSaveListener(this.input, this.error, new SettingsPageBinder(), null, true));
    }

    private void saveWith(String text) {
        this.input.setText(text);
        this.save.performClick();
    }

    @Test
    public void anEmptyNumberShowsTheRequiredError() {
        // Spaces alone count as empty, so the required message shows rather than the format one.
        saveWith("   ");
        assertEquals(View.VISIBLE, this.error.getVisibility());
        assertEquals(this.app.getString(R.string.contact_phone_required_simple), this.error.getText().toString());
        // The stored contact stays the empty string that fresh preferences hold.
        assertEquals("", AppListHolder.getInstance(this.app).getFallContact());
    }

    @Test
    public void aBadNumberShowsTheFormatErrorAndIsNotSaved() {
        // Covers too few digits, words, a letter among digits, and a doubled plus; each one must
        // be rejected.
        for (String bad : new String[] {"12", "call mom", "138-0013-800x", "++8613800138000"}) {
            // The error is hidden before each try, so each visibility check proves that this input
            // showed it.
            this.error.setVisibility(View.GONE);
            saveWith(bad);
            assertEquals(bad, View.VISIBLE, this.error.getVisibility());
            assertEquals(this.app.getString(R.string.settings_fall_contact_invalid), this.error.getText().toString());
        }
        assertEquals("", AppListHolder.getInstance(this.app).getFallContact());
    }

    @Test
    public void numbersAreStoredWithoutSpacesAndDashes() {
        // " 138 0013-8000 " loses its spaces and dash and becomes 13800138000.
        assertEquals("13800138000", ContactSaveListener.normalize(" 138 0013-8000 ".trim()));
        // A leading + survives in front of the digits.
        assertEquals("+8613800138000", ContactSaveListener.normalize("+86 138 0013 8000"));
        assertEquals("110", ContactSaveListener.normalize("110"));
        // Twenty-two digits are too many, so null comes back.
        assertNull(ContactSaveListener.normalize("1380013800012345678901"));
    }
}
