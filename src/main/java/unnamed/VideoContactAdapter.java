/*
 * Binds CallRequest items into video-contact cards in a list adapter diffed by DIFF_CALLBACK. Each
 * bind fills the name and a subtitle built from the phone number or the account name, and styles
 * the action button by call type. It starts an avatar load in scope when a URL is present and
 * wires clicks for either selection mode or normal mode. Positions below eight fade in once per
 * item id, tracked in animatedIds. onViewRecycled stops the animation and cancels the avatar job
 * so the previous item's load does not continue on a reused holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.dalneria.launcher.R;

import java.util.HashSet;

public final class VideoContactAdapter extends ItemListAdapter<ListViewHolder> {

    public static final ContactDiffCallback DIFF_CALLBACK = new ContactDiffCallback(3);
    public final TaskScope scope;

    /**
     * Read on every bind. When true, the whole card is the click target and the action button is
     * hidden; changing it takes effect only on views bound afterwards.
     */
    public boolean selectionMode;

    /**
     * While true, binds show items at full opacity with no entry animation and do not record their
     * ids.
     */
    public boolean paused;

    public final VideoCallActions onPhoneClick;

    public final VideoCallActions onWeChatClick;

    /**
     * Set to true in the constructor and not changed in this class.
     */
    public final boolean animateEnabled;

    /**
     * Item ids that have already played the entry animation; nothing here removes entries, so each
     * id animates at most once per adapter.
     */
    public final HashSet animatedIds;

    public VideoContactAdapter(TaskScope coroutineScope,
        boolean paused, VideoCallActions onPhoneClick,
        VideoCallActions onWeChatClick) {
        super(DIFF_CALLBACK);
        scope = coroutineScope;
        this.paused = paused;
        this.onPhoneClick = onPhoneClick;
        this.onWeChatClick = onWeChatClick;
        animateEnabled = true;
        animatedIds = new HashSet();
        initAdapter();
    }

    @Override
    public final long getItemId(int i) {
        // The stable id is the request id's hashCode widened to long, so it stays stable only as
        // long as the id string does.
        return ((CallRequest) getItem(i)).id.hashCode();
    }

    @Override
    public final void onBindViewHolder(ListViewHolder holder, int i) {
        VideoContactViewHolder viewHolder = (VideoContactViewHolder) holder;
        CallRequest callRequest = (CallRequest) getItem(i);
        View view = viewHolder.itemView;
        View selectionView = viewHolder.selectionView;
        ImageView avatar = viewHolder.avatar;
        MaterialButton actionButton = viewHolder.actionButton;
        View card = viewHolder.card;
        Context context = view.getContext();
        TextView nameView = viewHolder.nameView;
        String name = callRequest.name;
        nameView.setText(name);
        TextView subtitleView = viewHolder.subtitleView;
        CallType callType = callRequest.type;
        // Ordinal 0 takes the phone path and 1 the account-name path. Any other ordinal calls
        // BranchGuard.unmatched and returns before buttons, avatar or listeners are set.
        int ordinal = callType.ordinal();
        String subtitle;
        if (ordinal == 0) {
            String phone = callRequest.phone;
            // A blank phone is treated as missing, which hides the subtitle.
            if (phone != null && StringExt.isBlank(phone)) {
                phone = null;
            }
            if (phone != null) {
                // Keeps only digit characters; spaces, dashes, brackets and plus signs are
                // dropped.
                StringBuilder digits = new StringBuilder();
                int length = phone.length();
                for (int index = 0; index < length; index++) {
                    char c = phone.charAt(index);
                    if (Character.isDigit(c)) {
                        digits.append(c);
                    }
                }
                String digitString = digits.toString();
                // 11-digit numbers are shown grouped as 3-4-4
                if (digitString.length() == 11) {
                    // For (123) 4567-8901 the digits are 12345678901, shown as 123 4567 8901. Any
                    // other digit count keeps the original string, punctuation included.
                    phone = digitString.substring(0, 3) + " " + digitString.substring(3, 7) + " "
                            + digitString.substring(7);
                }
                subtitle = context.getString(R.string.contact_video_subtitle_phone, phone);
            } else {
                subtitle = null;
            }
        } else if (ordinal == 1) {
            String wechatName = callRequest.wechatName;
            if (wechatName != null && StringExt.isBlank(wechatName)) {
                wechatName = null;
            }
            if (wechatName != null) {
                subtitle = context.getString(R.string.contact_video_subtitle_wechat, wechatName);
            } else {
                subtitle = null;
            }
        } else {
            BranchGuard.unmatched();
            return;
        }
        // GONE rather than INVISIBLE, so a missing subtitle takes no space in the card.
        if (subtitle != null) {
            subtitleView.setText(subtitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        // Only the WECHAT_VIDEO type gets the account-style text, icon and description; every
        // other type gets the phone versions.
        boolean isWeChat = callType == CallType.WECHAT_VIDEO;
        actionButton.setText(context.getString(isWeChat ? R.string.contact_card_action_wechat_v2
                : R.string.contact_card_action_phone_v2));
        actionButton.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.launcher_phone_action)));
        actionButton.setIconResource(isWeChat ? R.drawable.ic_settings_action_video
                : R.drawable.ic_settings_category_calls);
        actionButton.setContentDescription(context.getString(isWeChat
                ? R.string.video_contact_wechat_action_description
                : R.string.video_contact_phone_action_description, name));
        avatar.setContentDescription(context.getString(R.string.contact_photo_description, name));
        card.setContentDescription(context.getString(R.string.video_contact_action_description, name));
        // Reset to the placeholder first so a reused view never shows the previous item's photo,
        // whether or not a new URL is loaded.
        avatar.setImageResource(R.drawable.ic_contact_avatar_placeholder);
        avatar.clearColorFilter();
        TaskHandle avatarJob = viewHolder.avatarJob;
        // Cancels the previous bind's load so it cannot finish over this item's avatar.
        if (avatarJob != null) {
            avatarJob.cancel(null);
        }
        String avatarUrl = callRequest.avatarUrl;
        if (avatarUrl == null || StringExt.isBlank(avatarUrl)) {
            avatarUrl = null;
        }
        if (avatarUrl != null) {
            SuspendTask task = new SuspendTask(context, avatarUrl, viewHolder, this, callRequest, null, 4);
            // The job is kept on the holder so the next bind or a recycle can cancel it.
            viewHolder.avatarJob = AppUtils.startCoroutine(scope, null, null, task, 3);
        }
        // Exactly one click target is active. In selection mode the card handles clicks with
        // listener variant 0; otherwise the action button uses variant 1 and the card is made
        // inert.
        if (selectionMode) {
            actionButton.setVisibility(View.GONE);
            selectionView.setVisibility(View.VISIBLE);
            card.setClickable(true);
            card.setFocusable(true);
            card.setOnClickListener(new VideoContactClickListener(this, callRequest, 0));
        } else {
            actionButton.setVisibility(View.VISIBLE);
            selectionView.setVisibility(View.GONE);
            actionButton.setOnClickListener(new VideoContactClickListener(this, callRequest, 1));
            card.setOnClickListener(null);
            card.setClickable(false);
            card.setFocusable(false);
        }
        long itemId = viewHolder.itemId;
        // Fade the first items in once per item id
        if (animateEnabled && !paused && i < 8 && animatedIds.add(itemId)) {
            // Position 3 starts after 105 ms (3 × 35) and takes 220 ms to reach full opacity and
            // its resting position.
            view.setAlpha(0.0F);
            view.setTranslationY(24.0F);
            view.animate().alpha(1.0F).translationY(0.0F).setStartDelay(i * 35L).setDuration(220L)
                    .setInterpolator(new DecelerateInterpolator()).start();
            return;
        }
        // Explicit reset so a reused view that was mid-animation or hidden does not stay faded or
        // offset.
        view.setAlpha(1.0F);
        view.setTranslationY(0.0F);
    }

    @Override
    public final ListViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        // attachToRoot is false because the list attaches the view itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.item_video_contact, viewgroup, false);
        return new VideoContactViewHolder(view);
    }

    @Override
    public final void onViewRecycled(ListViewHolder holder) {
        VideoContactViewHolder viewHolder = (VideoContactViewHolder) holder;
        View view = viewHolder.itemView;
        // Cancelling before resetting keeps a running animation from overwriting the restored
        // opacity and offset.
        view.animate().cancel();
        view.setAlpha(1.0F);
        view.setTranslationY(0.0F);
        TaskHandle avatarJob = viewHolder.avatarJob;
        if (avatarJob != null) {
            avatarJob.cancel(null);
        }
    }
}
