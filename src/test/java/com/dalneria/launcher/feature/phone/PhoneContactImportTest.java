/*
 * Tests importing from the system contacts. A ContentProvider registered at
 * ContactsContract.AUTHORITY answers every query with the same four rows.
 * PhoneContactsRepository.queryPhoneContacts returns nothing without READ_CONTACTS; with it, rows
 * with a blank name or a number without digits are dropped. The import test saves one number,
 * opens the picker from the activity started in manage mode, checks that the saved number's row is
 * marked and disabled, then selects all, confirms and polls for the toast.
 */
package com.dalneria.launcher.feature.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppDatabase;
import unnamed.CallRequest;
import unnamed.CallType;
import unnamed.ContactEntry;
import unnamed.PhoneContactsRepository;

/** Import from the system contacts: numbers read through ContactsContract, picked, added once each. */
@RunWith(RobolectricTestRunner.class)
public class PhoneContactImportTest {

    /** The system contacts: two usable numbers, one without a name and one without digits. */
    public static final class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Rows are built over the caller's projection, giving a name and then a number, so a
            // query asking for other columns or another order gets mismatched data.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Mum", "138 0013 8000"});
            c.addRow(new Object[]{"Dad", "139-0000-0000"});
            // A blank name: the number is usable, but the row is dropped.
            c.addRow(new Object[]{" ", "10086"});
            // A name with no digits in the number: the row is dropped.
            c.addRow(new Object[]{"Nobody", "--"});
            return c;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registered before each test, so both the repository and the activity read these rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void withoutPermissionNothingIsRead() {
        assertTrue(PhoneContactsRepository.queryPhoneContacts(RuntimeEnvironment.getApplication()).isEmpty());
    }

    @Test
    public void onlyNamedNumbersAreRead() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        List<ContactEntry> entries = PhoneContactsRepository.queryPhoneContacts(RuntimeEnvironment.getApplication());
        // Two of the four rows survive, Mum and Dad, in cursor order.
        assertEquals(2, entries.size());
        assertEquals("Mum", entries.get(0).name);
        // The number is kept as written, dashes included.
        assertEquals("139-0000-0000", entries.get(1).phone);
    }

    @Test
    public void importOffersSelectAllAndMarksNumbersAlreadySaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContactActivity activity = Robolectric.buildActivity(PhoneContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneContactActivity.class)
                        .putExtra(PhoneContactActivity.EXTRA_START_IN_MANAGE_MODE, true)).setup().get();
        AppDatabase db = AppDatabase.Companion.getInstance(activity);
        // "13800138000" is Mum's "138 0013 8000" without spaces, so her row counts as already
        // saved even though the stored name differs.
        db.dao.upsert(new CallRequest("m", "Mother", "13800138000", null, CallType.PHONE, null, "Mother", 0, 1));

        activity.findViewById(R.id.btn_phone_contact_import).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = picker.findViewById(R.id.rv_import_contacts);
        CheckBox mum = (CheckBox) rows.findViewHolderForAdapterPosition(0).itemView;
        // The label is name, two spaces and number, inside the saved-marker string.
        assertEquals(activity.getString(R.string.phone_contact_import_saved, "Mum  138 0013 8000"), mum.getText().toString());
        assertFalse(mum.isEnabled());
        TextView selectAll = picker.findViewById(R.id.tv_import_select_all);
        assertEquals(activity.getString(R.string.action_select_all), selectAll.getText().toString());
        picker.findViewById(R.id.btn_import_select_all).performClick();
        assertEquals(activity.getString(R.string.action_deselect_all), selectAll.getText().toString());
        picker.findViewById(R.id.btn_import_confirm).performClick();
        // Polls up to 300 times for any toast, sleeping and then idling the main looper.
        for (int i = 0; i < 300 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only Dad is added, since Mum is already saved; the count includes the row seeded above.
        assertEquals(activity.getString(R.string.phone_contact_imported, 1), ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.dao.count());
        assertEquals("Dad", db.dao.all().get(0).name);
    }
}
