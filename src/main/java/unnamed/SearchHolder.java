package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The video contacts screen's model: the saved contacts of the video call types.
 */
public final class SearchHolder {
    public final AppDatabase database;
    /** The source a kind-4 BackgroundTask computes, once set. */
    public final ResultSource.Holder provider = new ResultSource.Holder();

    public SearchHolder(AppDatabase database) {
        this.database = database;
        this.row = null;
        this.icon = null;
    }

    // The same name is the photo slot of a contact card (SuspendTask 1): its row and photo view.
    public final pb0 row;
    public final android.widget.ImageView icon;

    public SearchHolder(pb0 row, android.widget.ImageView icon) {
        this.database = null;
        this.row = row;
        this.icon = icon;
    }

    /** The card's position in its adapter (-1 once it is gone). */
    public final int c() {
        return row.getBindingAdapterPosition();
    }

    /** The contacts called through the messaging app, in saved order. */
    public final List<CallRequest> videoContacts() {
        List<CallRequest> out = new ArrayList<>();
        for (CallRequest c : database.dao.all()) {
            if (c.type == CallType.WECHAT_VIDEO) {
                out.add(c);
            }
        }
        return out;
    }

    /** Reads the contacts again: republished to the model's list, and the screens watching the store reload. */
    public final void reload(boolean force) {
        ContactListModelKt.reload(this);
        for (Runnable r : database.dao.observers) r.run();
    }

    public final void save(CallRequest contact) {
        database.dao.upsert(contact);
    }
}
