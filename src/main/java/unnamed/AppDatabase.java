/*
 * Opens the SQLite file launcher.db at schema version 1 and creates the contacts table that the
 * ContactDao in dao reads and writes; Companion.getInstance gives callers one shared helper built
 * on the application context.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database (SQLite): one table of saved contacts, reached through dao. */
public final class AppDatabase extends SQLiteOpenHelper {
    public static final Companion Companion = new Companion();
    private static AppDatabase instance;
    public final ContactDao dao;
    private final Context context;

    public AppDatabase(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        this.dao = new ContactDao(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a plain insert of a second row with an existing id fails.
        db.execSQL("CREATE TABLE contacts (id TEXT PRIMARY KEY, name TEXT NOT NULL, phone TEXT NOT NULL,"
                + " phone_key TEXT NOT NULL, wechat_name TEXT, type TEXT NOT NULL, photo_uri TEXT, label TEXT NOT NULL,"
                + " priority INTEGER NOT NULL, timestamp INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public static final class Companion {
        /** The one database of the application, opened on first use. */
        public synchronized AppDatabase getInstance(Context context) {
            // A new helper is built when none exists or the cached one holds a different
            // application context; synchronized keeps two first callers from each opening one.
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new AppDatabase(context.getApplicationContext(), "launcher.db");
            }
            return instance;
        }
    }
}
