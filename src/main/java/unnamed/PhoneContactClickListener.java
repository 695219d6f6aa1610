package unnamed;

import android.content.res.Resources;
import android.text.Editable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

/**
 * One listener class serves several buttons, and action picks the behaviour. 0 launches the
 * contact picker. 1 leaves edit mode or finishes. 2 saves or enters edit mode. 3 clears the search
 * text. Any other value opens the layout choice dialog.
 */
public final class PhoneContactClickListener implements View.OnClickListener {
    public final int action;
    public final PhoneContactActivity activity;


    public PhoneContactClickListener(PhoneContactActivity phoneContactActivity, int action) {
        this.action = action;
        activity = phoneContactActivity;

    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PhoneContactActivity activity = this.activity;
        switch (action) {
            case 0: {
                activity.contactPicker.launch(CornerTreatmentFactory.create());
                return;
            }
            case 1: {

                SettingsViewModel settingsViewModel = activity.viewModel;
                if (settingsViewModel != null) {
                    boolean booleanValue = ((Boolean) ((StateHolder) settingsViewModel.enabledFlow.state).getValue()).booleanValue();
                    // If the flag is off, or the activity was started in edit mode, back finishes
                    // the activity. Otherwise it only turns the flag off.
                    if (!booleanValue || activity.startedInEditMode) {
                        activity.finish();
                    } else {

                        SettingsViewModel settingsViewModel2 = activity.viewModel;
                        if (settingsViewModel2 != null) {
                            settingsViewModel2.setEnabled(false);
                        } else {
                            CornerTreatmentFactory.throwUninitialized("viewModel");
                            throw null;
                        }
                    }
                } else {
                    CornerTreatmentFactory.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            }
            case 2: {

                SettingsViewModel settingsViewModel = activity.viewModel;
                if (settingsViewModel != null) {
                    boolean bool = ((Boolean) ((StateHolder) settingsViewModel.enabledFlow.state).getValue()).booleanValue();
                    // When the flag is already on, this button saves. Otherwise it turns the flag
                    // on.
                    if (bool) {
                        activity.saveSelection(null);
                    } else {

                        SettingsViewModel settingsViewModel3 = activity.viewModel;
                        if (settingsViewModel3 != null) {
                            settingsViewModel3.setEnabled(true);
                        } else {
                            CornerTreatmentFactory.throwUninitialized("viewModel");
                            throw null;
                        }

                    }
                } else {
                    CornerTreatmentFactory.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            }
            case 3: {

                EditText editText = activity.searchInput;
                if (editText != null) {
                    Editable text = editText.getText();
                    // getText may return null. The Editable is cleared in place rather than
                    // replaced.
                    if (text != null) {
                        text.clear();
                    }
                } else {
                    CornerTreatmentFactory.throwUninitialized("searchInput");
                    throw null;
                }
                return;
            }
            default: {

                LayoutInflater layoutInflater = activity.getLayoutInflater();

                int largeChoice = 0;
                int dialogLayout = R.layout.dialog_phone_layout_choice;
                // Inflated with no parent, since the view goes into a dialog.
                View v = layoutInflater.inflate(dialogLayout, null);

                int defaultsMask = 12;
                AppDialog dialog = DialogFactory.createDialogDefault(activity, v, defaultsMask);

                MaterialCardView mcv = v.findViewById(R.id.option_layout_large);
                MaterialCardView grid = v.findViewById(R.id.option_layout_grid);
                TextView checklarge = v.findViewById(R.id.check_layout_large);
                TextView checkgrid = v.findViewById(R.id.check_layout_grid);

                Resources res = activity.getResources();
                DisplayMetrics dm = res.getDisplayMetrics();

                float density = dm.density;
                float strokeDp = 3;

                // 3 dp in pixels, truncated by the cast. Density 2.0 gives 6 and density 2.625
                // gives 7.
                int strokePx = (int) (strokeDp * density);
                // The last argument is 0 for the large card and 1 for the grid card.
                LayoutChoiceListener lcl = new LayoutChoiceListener(activity, dialog, mcv, grid, checklarge, checkgrid, strokePx, largeChoice);
                mcv.setOnClickListener(lcl);

                int gridChoice = 1;
                LayoutChoiceListener lclgrid = new LayoutChoiceListener(activity, dialog, mcv, grid, checklarge, checkgrid, strokePx, gridChoice);
                grid.setOnClickListener(lclgrid);

                int cancelId = R.id.btn_layout_cancel;
                View btln = v.findViewById(cancelId);

                DialogDismissListener ddlayout = new DialogDismissListener(dialog, 3);
                btln.setOnClickListener(ddlayout);

                // The current choice is marked before the dialog is shown.
                PhoneContactActivity.updateLayoutChecks(activity, mcv, grid, checklarge, checkgrid, strokePx);

                dialog.show();
                return;
            }
        }

    }
}
