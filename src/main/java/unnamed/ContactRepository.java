package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The contact store over the app database, and the search rule of the contact list. */
public final class ContactRepository implements ContactStore {
    public final AppDatabase database;

    public ContactRepository(AppDatabase database) {
        this.database = database;
    }

    /** Removes the contact on the IO dispatcher (LauncherTask kind 11). */
    @Override
    @SuppressWarnings("unchecked")
    public Object deleteContact(String id, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                (kotlin.jvm.functions.Function2) new LauncherTask(this, id, null, 11), completion);
    }

    /**
     * The contacts a search shows: all for a blank query, else those whose name contains it
     * (ignoring case) or, when it has digits, whose number contains those digits.
     */
    public static List<CallRequest> filter(List<?> items, String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        String digits = ContactDao.phoneKey(q).replace("+", "");
        List<CallRequest> out = new ArrayList<>();
        for (Object item : items) {
            CallRequest c = (CallRequest) item;
            if (q.isEmpty() || c.name.toLowerCase(Locale.ROOT).contains(q)
                    || (!digits.isEmpty() && ContactDao.phoneKey(c.phone).contains(digits))) {
                out.add(c);
            }
        }
        return out;
    }
}
