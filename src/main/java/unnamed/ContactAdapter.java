/*
 * Shows saved contacts (CallRequest) as cards or grid tiles, letting DiffingListAdapter diff them
 * with the same row meaning the same id and unchanged content meaning equal objects. Each bind
 * fills in the name and phone and shows the edit mark when manageMode is set. It then starts a
 * photo load in the activity's coroutine state and sends taps to activity.onContactClicked. grid
 * and manageMode are only read while binding, so a change shows once b() rebinds every row.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

/**
 * The contact list of PhoneContactActivity: large cards or grid tiles (grid), each showing the
 * photo, name and number; in manage mode (manageMode) a card shows its edit mark and a tap edits.
 */
public final class ContactAdapter extends DiffingListAdapter<ContactAdapter.Holder> {
    public final PhoneContactActivity activity;
    public final ContactAdapter notifier = this;
    public boolean manageMode;
    public boolean grid;

    public ContactAdapter(PhoneContactActivity activity) {
        super(new DiffItemCallback() {
            public boolean areItemsTheSame(Object a, Object b) {
                return ((CallRequest) a).id.equals(((CallRequest) b).id);
            }

            public boolean areContentsTheSame(Object a, Object b) {
                return a.equals(b);
            }
        });
        this.activity = activity;
    }

    /** Redraws every card (after the mode changed). */
    public void b() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type (1 for a tile, 0 for a card), so after grid flips and b()
        // runs, RecyclerView creates new holders from the other layout.
        return grid ? 1 : 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(
                viewType == 1 ? R.layout.item_phone_contact_tile : R.layout.item_phone_contact_card, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CallRequest contact = (CallRequest) getItem(position);
        holder.name.setText(contact.name);
        holder.phone.setText(contact.phone);
        holder.edit.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        holder.itemView.setContentDescription(activity.getString(R.string.video_contact_phone_action_description, contact.name));
        // The placeholder goes in first, so a recycled card never keeps the previous contact's
        // photo while the new one loads or when there is none.
        holder.avatar.setImageResource(R.drawable.ic_contact_avatar_placeholder);
        // The photo loads off the main thread (SuspendTask 1); a recycled card drops its earlier load.
        if (holder.photoJob != null) holder.photoJob.cancel(null);
        // A null or blank photoUri starts no load and leaves the placeholder in place.
        holder.photoJob = contact.photoUri == null || contact.photoUri.trim().isEmpty() ? null
                : kotlinx.coroutines.BuildersKt.launch(AppUtils.getOrCreateState(activity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendTask(activity, contact.photoUri, new SearchHolder(holder, holder.avatar), this, contact, null, 1));
        // The listener is set again on every bind, so a recycled card always opens the contact it
        // now shows.
        holder.itemView.setOnClickListener(v -> activity.onContactClicked(contact));
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name, phone;
        final View edit;
        /**
         * The card's running photo load, or null; the next bind cancels it.
         */
        kotlinx.coroutines.Job photoJob;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_phone_contact_avatar);
            name = itemView.findViewById(R.id.tv_phone_contact_name);
            phone = itemView.findViewById(R.id.tv_phone_contact_phone);
            edit = itemView.findViewById(R.id.iv_phone_contact_edit);
        }
    }
}
