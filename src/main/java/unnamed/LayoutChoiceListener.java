/*
 * Applies one card of a two-card layout choice dialog. Each listener holds the activity, the
 * dialog, both cards with their check labels, a stroke width in pixels and the choice it stands
 * for. A tap sets the activity's layout type, has the activity refresh both cards' check state
 * with those views, then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.google.android.material.card.MaterialCardView;

/** A card of the layout choice dialog: choice 0 large cards, 1 the grid; applies it and closes. */
public final class LayoutChoiceListener implements View.OnClickListener {
    public final PhoneContactActivity activity;
    public final AppDialog dialog;
    public final MaterialCardView large, grid;
    public final TextView checkLarge, checkGrid;
    public final int strokePx;
    public final int choice;

    public LayoutChoiceListener(PhoneContactActivity activity, AppDialog dialog, MaterialCardView large, MaterialCardView grid,
                                TextView checkLarge, TextView checkGrid, int strokePx, int choice) {
        this.activity = activity;
        this.dialog = dialog;
        this.large = large;
        this.grid = grid;
        this.checkLarge = checkLarge;
        this.checkGrid = checkGrid;
        this.strokePx = strokePx;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        // choice is a LayoutType ordinal. One outside values() throws
        // ArrayIndexOutOfBoundsException before anything changes.
        activity.setLayoutType(LayoutType.values()[choice]);
        PhoneContactActivity.updateLayoutChecks(activity, large, grid, checkLarge, checkGrid, strokePx);
        dialog.dismiss();
    }
}
