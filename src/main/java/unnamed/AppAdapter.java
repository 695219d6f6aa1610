package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalneria.launcher.R;

/**
 * The app manager's list (AppItemAdapter in Kotlin): one row per AppEntry with its icon, label and
 * check box; a check change goes to onToggle (ActionDispatcher 0) with the row's entry and the new
 * state. Compact mode binds shorter rows. Icons load on the scope (LoadAppsTask 1).
 */
public final class AppAdapter extends ItemListAdapter<AppItemHolder> {
    /** The diff rule handed to the differ: rows compare by value (AppEntry.equals). */
    public static final Object companion = new Object();

    public final CoroutineScopeImpl scope;
    public final BinaryFunction onToggle;
    public boolean compact;

    public AppAdapter(CoroutineScopeImpl scope, boolean compact, BinaryFunction onToggle) {
        super(companion);
        this.scope = scope;
        this.compact = compact;
        this.onToggle = onToggle;
        initAdapter();
    }

    @Override
    public long getItemId(int position) {
        return ((AppEntry) getItem(position)).packageName.hashCode();
    }

    @Override
    public AppItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_manage, parent, false);
        final AppItemHolder holder = new AppItemHolder(row);
        row.setOnClickListener(v -> holder.check.toggle());
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            int position = holder.getBindingAdapterPosition();
            if (position == -1 || position >= itemCount()) {
                return;
            }
            AppEntry entry = (AppEntry) getItem(position);
            // Binding sets the box to the stored state; only a user's change differs from it.
            if (entry.checked != isChecked) {
                this.onToggle.combine(entry, Boolean.valueOf(isChecked));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(AppItemHolder holder, int position) {
        AppEntry entry = (AppEntry) getItem(position);
        holder.label.setText(entry.label);
        holder.check.setChecked(entry.checked);
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        holder.itemView.setMinimumHeight((int) ((this.compact ? 56 : 72) * density));
        holder.icon.setImageResource(android.R.drawable.sym_def_app_icon);
        holder.icon.setAlpha(1.0f);
        AppUtils.startCoroutine(this.scope, null, null, new LoadAppsTask(this, holder, entry, (int) (48 * density), null), 3);
    }
}
