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

    public final void save(CallRequest contact) {
        database.dao.upsert(contact);
    }
}
