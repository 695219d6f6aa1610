package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the contacts table; every value goes in as a bound parameter. A contact needs a
 * non-blank name, a phone contact a phone too (a video one may have none); phones are compared by their digits (and a leading +), so "138 0013-8000"
 * and "13800138000" are the same number.
 */
public final class ContactDao {
    private final AppDatabase database;
    // Told after every change of the table (on the writing thread).
    public final java.util.concurrent.CopyOnWriteArrayList<Runnable> observers = new java.util.concurrent.CopyOnWriteArrayList<>();

    public ContactDao(AppDatabase database) {
        this.database = database;
    }

    public static String phoneKey(String phone) {
        StringBuilder key = new StringBuilder();
        String trimmed = phone == null ? "" : phone.trim();
        for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if ((c >= '0' && c <= '9') || (c == '+' && key.length() == 0)) key.append(c);
        }
        return key.toString();
    }

    public int count() {
        return (int) DatabaseUtils.queryNumEntries(database.getReadableDatabase(), "contacts");
    }

    /** The list's order: phone before video, then favourites (higher priority), newest, by label. */
    private static final KeyedComparator ORDER = new KeyedComparator(new KeyedComparator(new KeyedComparator(new AppComparator(13), 1), 2), 0);

    public List<CallRequest> all() {
        List<CallRequest> out = new ArrayList<>();
        try (Cursor c = database.getReadableDatabase().query("contacts", null, null, null, null, null, null)) {
            while (c.moveToNext()) out.add(read(c));
        }
        out.sort(ORDER);
        return out;
    }

    public CallRequest get(String id) {
        try (Cursor c = database.getReadableDatabase().query("contacts", null, "id = ?", new String[]{id}, null, null, null)) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /** Inserts or replaces the contact with this id; blank names or phones are refused. */
    public void upsert(CallRequest contact) {
        database.getWritableDatabase().insertWithOnConflict("contacts", null, values(contact), SQLiteDatabase.CONFLICT_REPLACE);
        changed();
    }

    private void changed() {
        for (Runnable r : observers) r.run();
    }

    /** Adds the contacts, all or none. */
    public void insertAll(List<CallRequest> contacts) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.beginTransaction();
        try {
            for (CallRequest contact : contacts) {
                db.insertOrThrow("contacts", null, values(contact));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (!contacts.isEmpty()) changed();
    }

    /** True when a contact with this id was deleted. */
    public boolean remove(String id) {
        boolean removed = database.getWritableDatabase().delete("contacts", "id = ?", new String[]{id}) > 0;
        if (removed) changed();
        return removed;
    }

    private static ContentValues values(CallRequest c) {
        String name = c.name.trim();
        String key = phoneKey(c.phone);
        if (name.isEmpty() || (key.isEmpty() && c.type == CallType.PHONE)) {
            throw new IllegalArgumentException("contact needs a name and a phone number");
        }
        ContentValues v = new ContentValues();
        v.put("id", c.id);
        v.put("name", name);
        v.put("phone", c.phone == null ? "" : c.phone.trim());
        v.put("phone_key", key);
        v.put("wechat_name", c.wechatName);
        v.put("type", c.type.name());
        v.put("photo_uri", c.photoUri);
        v.put("label", c.label.trim().isEmpty() ? name : c.label.trim());
        v.put("priority", c.priority);
        v.put("timestamp", c.timestamp);
        return v;
    }

    private static CallRequest read(Cursor c) {
        return new CallRequest(c.getString(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("phone")), c.getString(c.getColumnIndexOrThrow("wechat_name")),
                CallType.valueOf(c.getString(c.getColumnIndexOrThrow("type"))), c.getString(c.getColumnIndexOrThrow("photo_uri")),
                c.getString(c.getColumnIndexOrThrow("label")), c.getInt(c.getColumnIndexOrThrow("priority")),
                c.getLong(c.getColumnIndexOrThrow("timestamp")));
    }
}
