/*
 * Looks up each view of the row once, in the constructor, so binding code reads fields instead of
 * searching the view tree again; card is the row's root view itself, not a child found by id.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.google.android.material.button.MaterialButton;

/**
 * The views of one item_video_contact row, and the job loading its avatar.
 */
public final class VideoContactViewHolder extends ListViewHolder {
    public final View card;
    public final ImageView avatar;
    public final TextView nameView;
    public final TextView subtitleView;
    public final MaterialButton actionButton;
    public final View selectionView;
    /**
     * Not set here: null until other code assigns the avatar load it starts, so that load can be
     * reached when the row is bound again.
     */
    public TaskHandle avatarJob;

    public VideoContactViewHolder(View itemView) {
        super(itemView);
        card = itemView;
        avatar = itemView.findViewById(R.id.iv_video_contact_avatar);
        nameView = itemView.findViewById(R.id.tv_video_contact_name);
        subtitleView = itemView.findViewById(R.id.tv_video_contact_subtitle);
        actionButton = itemView.findViewById(R.id.btn_video_contact_action);
        selectionView = itemView.findViewById(R.id.iv_video_contact_selection);
    }
}
