package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalneria.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * The home app grid. Each card shows the item's icon and name; how a press opens it follows the
 * settings (HomeSettingsState): with "long" long-press response the card must be held (1 s,
 * LongPressTouchListener/LongPressRunnable), otherwise a tap opens it; with full-card tap the
 * whole card takes the press, otherwise only the icon does. While dragging (DragCallback, not when
 * the layout is locked) items holds the working order, which the differ shows, and dirty says it
 * moved; when the drag ends ItemTouchCallback.clearView submits it and onOrderCommitted tells
 * orderListener (HomeActivityHandler mode 0, which saves app_order).
 */
public final class AppGridAdapter extends ItemListAdapter<CardItemViewHolder> {
    public final Context context;
    public final CoroutineScope scope;
    public final Transformer orderListener;
    public final Transformer openListener;
    public HomeSettingsState settings = new HomeSettingsState(false, "standard", true, 100, false);
    public ArrayList items;
    public boolean dirty;
    public int lastAnimatedPosition = -1;

    public AppGridAdapter(Context context, CoroutineScope scope, Transformer orderListener, Transformer openListener) {
        super(null);
        this.context = context;
        this.scope = scope;
        this.orderListener = orderListener;
        this.openListener = openListener;
        initAdapter();
    }

    public final HomeAppItem itemAt(int position) {
        return (HomeAppItem) getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return itemAt(position).getHashKey();
    }

    @Override
    public CardItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_app, parent, false);
        return new CardItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardItemViewHolder holder, int position) {
        HomeAppItem item = itemAt(position);
        holder.cancelPendingUpdate();
        holder.name.setText(item.appName);
        int size = iconSizePx();
        ViewGroup.LayoutParams params = holder.icon.getLayoutParams();
        if (params != null && (params.width != size || params.height != size)) {
            params.width = size;
            params.height = size;
            holder.icon.setLayoutParams(params);
        }
        long itemId = item.getHashKey();
        if (item.iconResId != null) {
            holder.icon.setImageResource(item.iconResId);
            holder.icon.setAlpha(1.0f);
        } else if (holder.lastItemId != itemId) {
            holder.icon.setImageDrawable(null);
            holder.icon.setAlpha(0.0f);
            AppIconLoader.bindIcon(this.scope, this.context, holder, this, item, size);
        }
        holder.lastItemId = itemId;
        holder.lastPosition = position;
        bindPress(holder, item);
        // New cards below the last animated one rise in once, unless animations are off.
        if (!this.settings.lowPerformance && position > this.lastAnimatedPosition) {
            this.lastAnimatedPosition = position;
            View view = holder.itemView;
            view.setAlpha(0.0f);
            view.setTranslationY(24.0f);
            view.animate().alpha(1.0f).translationY(0.0f).setDuration(180L).setStartDelay(Math.min(position, 8) * 25L).start();
        }
    }

    /** Attaches the press handling the settings ask for to the card or the icon. */
    private void bindPress(CardItemViewHolder holder, HomeAppItem item) {
        HomeSettingsState settings = this.settings;
        View target = settings.fullCardTap ? holder.cardItem : holder.icon;
        View other = settings.fullCardTap ? holder.icon : holder.cardItem;
        other.setOnClickListener(null);
        other.setOnTouchListener(null);
        other.setClickable(false);
        if ("long".equals(settings.longPressMode)) {
            int touchSlop = ViewConfiguration.get(target.getContext()).getScaledTouchSlop();
            target.setOnClickListener(null);
            target.setOnTouchListener(new LongPressTouchListener(holder, new CancellationFlag(), new FloatRef(), new FloatRef(), touchSlop, item, this));
            target.setClickable(true);
        } else {
            target.setOnTouchListener(null);
            target.setOnClickListener(v -> openItem(item));
        }
    }

    /** The icon edge in pixels: 64 dp scaled by the icon-scale setting. */
    public final int iconSizePx() {
        float density = this.context.getResources().getDisplayMetrics().density;
        return Math.round(64.0f * density * this.settings.iconScale / 100.0f);
    }

    public final void applySettings(HomeSettingsState settings) {
        if (settings.equals(this.settings)) {
            return;
        }
        this.settings = settings;
        notifyItemRangeChanged(0, itemCount());
    }

    public final void openItem(HomeAppItem item) {
        this.openListener.apply2(item);
    }

    /** A drag moved the card at from over to: the working order changes and is marked dirty. */
    public final boolean moveItem(int from, int to) {
        if (from < 0 || to < 0) {
            return false;
        }
        if (this.items == null) {
            // The differ's list is the working order, so the cards moved here are not moved again
            // when the drag ends and the differ gets the same order.
            this.items = new ArrayList(getCurrentList());
            this.differ.currentList = this.items;
            this.differ.readOnlyList = Collections.unmodifiableList(this.items);
        }
        ArrayList list = this.items;
        if (from >= list.size() || to >= list.size()) {
            return false;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        this.dirty = true;
        notifyItemMoved(from, to);
        return true;
    }

    /** The differ committed the reordered list (PostedUpdate kind 4): the order listener saves it. */
    public final void onOrderCommitted(List list) {
        this.items = null;
        this.orderListener.apply2(list);
    }

    /**
     * Drag to reorder for the grid's ItemTouchHelper: any direction while the layout is not
     * locked and a hold does not open the card; clearView puts the card back and hands the new
     * order over (ItemTouchCallback.clearView).
     */
    public static final class DragCallback extends ItemTouchHelperCallback {
        public final AppGridAdapter adapter;
        public final ItemTouchCallback touchCallback;

        public DragCallback(AppGridAdapter adapter) {
            this.adapter = adapter;
            this.touchCallback = new ItemTouchCallback(adapter, false);
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            HomeSettingsState settings = this.adapter.settings;
            if (settings.layoutLocked || "long".equals(settings.longPressMode)) {
                return 0;
            }
            return makeMovementFlags(UP | DOWN | LEFT | RIGHT, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
            return this.adapter.moveItem(holder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
            this.touchCallback.clearView(recyclerView, holder);
        }

        @Override
        public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStartScroll) {
            return this.touchCallback.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, msSinceStartScroll);
        }
    }
}
