/*
 * Queries the contacts provider's phone rows sorted by display name and turns each usable row into
 * a trimmed ContactEntry. A contact with several numbers yields one entry per number.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/** Reads the phone numbers of the system contacts (needs READ_CONTACTS). */
public final class PhoneContactsRepository {
    private PhoneContactsRepository() {
    }

    /** One entry per number with a non-blank name and number, by name; empty without permission. */
    public static List<ContactEntry> queryPhoneContacts(Context context) {
        List<ContactEntry> out = new ArrayList<>();
        // Without READ_CONTACTS granted, the empty list is returned and no query is made.
        if (context.checkSelfPermission("android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) return out;
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor, and a null cursor is tolerated by the loop check.
        // Column indexes 0 and 1 below follow this projection's order.
        try (Cursor c = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns,
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (c != null && c.moveToNext()) {
                String name = c.getString(0), phone = c.getString(1);
                // Rows with a blank name, or with a number whose ContactDao.phoneKey is empty, are
                // dropped. Duplicate rows are kept.
                if (name != null && phone != null && !name.trim().isEmpty() && !ContactDao.phoneKey(phone).isEmpty()) {
                    out.add(new ContactEntry(name.trim(), phone.trim()));
                }
            }
        }
        return out;
    }
}
