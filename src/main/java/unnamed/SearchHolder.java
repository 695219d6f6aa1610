package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video contacts screen's model: the saved contacts of the video call types.
 */
public final class SearchHolder {
    public final AppDatabase database;
    /** The source a kind-4 BackgroundTask computes: the video contacts. */
    public final ResultSource.Holder provider = new ResultSource.Holder();
    /** The running load (CoroutineTask 18). */
    public StandaloneJob job;

    public SearchHolder(AppDatabase database) {
        this.database = database;
        this.row = null;
        this.icon = null;
        provider.delegate = (ResultSource) this::videoContacts;
    }

    // The same name is the photo slot of a contact card (SuspendTask 1): its row and photo view.
    public final RecyclerView.ViewHolder row;
    public final android.widget.ImageView icon;

    public SearchHolder(RecyclerView.ViewHolder row, android.widget.ImageView icon) {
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

    /**
     * Reads the contacts again off the main thread (CoroutineTask 18 through BackgroundTask 4) into
     * the model's list; a read still running is dropped.
     */
    public final void reload(boolean force) {
        StandaloneJob active = job;
        if (active != null) active.cancel(null);
        job = AppUtils.launch(DiffItemCallback.scopeOf(this), null, null, new CoroutineTask(this, null, 18), 3);
    }

    public final void save(CallRequest contact) {
        database.dao.upsert(contact);
    }
}
