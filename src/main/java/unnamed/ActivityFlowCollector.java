/*
 * Applies values from three flows of the phone contact screen to its views, and the index given at
 * construction picks the branch of emit that handles each value. Index 0 takes a Boolean manage
 * mode and updates the adapter mode, title, action label, summary, manage tools and clear button.
 * Index 1 takes the search query, copies it into the search field and sets the clear button. Any
 * other index takes a list, submits it to the adapter's differ and refreshes the empty state. Each
 * branch reads views and the view model from fields of the activity, and stops with an exception
 * if one is still null, so emit must run only after they are set.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;

import java.util.List;

public final class ActivityFlowCollector implements ObjectFlowCollector {
    /**
     * Chooses the emit branch: 0 for manage mode, 1 for the query, and any other value for the
     * item list.
     */
    public final int index;
    public final PhoneContactActivity activity;

    public ActivityFlowCollector(PhoneContactActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object unit;
        String fieldText;
        switch (index) {
            case 0:
                boolean manageMode = ((Boolean) obj).booleanValue();
                PhoneContactActivity phoneContactActivity = activity;
                ContactAdapter itemListAdapter = phoneContactActivity.adapter;
                if (itemListAdapter == null) {
                    AppUtils.throwMissingView("adapter");
                    throw null;
                }
                // The mode is written and notifier.b() is called only when the mode actually
                // changes, so repeated emissions of the same value cause no extra notification.
                if (itemListAdapter.manageMode != manageMode) {
                    itemListAdapter.manageMode = manageMode;
                    itemListAdapter.notifier.b();
                }
                TextView textView = phoneContactActivity.pageTitleText;
                if (textView == null) {
                    AppUtils.throwMissingView("pageTitleText");
                    throw null;
                }
                // Manage mode shows the manage title, and any other mode shows the plain contact
                // title.
                int titleRes = R.string.phone_contact_manage_title;
                if (!manageMode) {
                    titleRes = R.string.phone_contact_title;
                }
                textView.setText(phoneContactActivity.getString(titleRes));
                // The label reads "add" in manage mode and "manage" otherwise. The same string
                // becomes both the visible text and the content description of the button.
                int actionLabelRes = R.string.action_add;
                if (!manageMode) {
                    actionLabelRes = R.string.action_manage;
                }
                String actionLabel = phoneContactActivity.getString(actionLabelRes);
                // Fails with NullPointerException if getString returned null, before any view is
                // changed.
                actionLabel.getClass();
                TextView textView2 = phoneContactActivity.modeActionText;
                if (textView2 == null) {
                    AppUtils.throwMissingView("modeActionText");
                    throw null;
                }
                textView2.setText(actionLabel);
                View view = phoneContactActivity.modeActionButton;
                if (view == null) {
                    AppUtils.throwMissingView("modeActionButton");
                    throw null;
                }
                view.setContentDescription(actionLabel);
                View view2 = phoneContactActivity.modeActionButton;
                if (view2 == null) {
                    AppUtils.throwMissingView("modeActionButton");
                    throw null;
                }
                view2.setVisibility(View.VISIBLE);
                TextView textView3 = phoneContactActivity.modeSummaryText;
                if (textView3 == null) {
                    AppUtils.throwMissingView("modeSummaryText");
                    throw null;
                }
                int summaryRes = R.string.phone_contact_manage_summary;
                if (!manageMode) {
                    summaryRes = R.string.phone_contact_call_summary_short;
                }
                textView3.setText(phoneContactActivity.getString(summaryRes));
                View view3 = phoneContactActivity.manageTools;
                if (view3 == null) {
                    AppUtils.throwMissingView("manageTools");
                    throw null;
                }
                // The manage tools appear only in manage mode and are GONE otherwise.
                view3.setVisibility(manageMode ? View.VISIBLE : View.GONE);
                View view4 = phoneContactActivity.clearSearchButton;
                if (view4 == null) {
                    AppUtils.throwMissingView("clearSearchButton");
                    throw null;
                }
                // Clear button is shown only in manage mode, and only when the
                // current query is not blank.
                int clearVisibility = 8;
                // The literal 8 equals View.GONE and 0 equals View.VISIBLE. The query is read from
                // the current value of viewModel.queryFlow.
                if (manageMode) {
                    SettingsViewModel viewModel = phoneContactActivity.viewModel;
                    if (viewModel == null) {
                        AppUtils.throwMissingView("viewModel");
                        throw null;
                    }
                    if (!StringsKt.isBlank((CharSequence) ((AtomicStateRef) viewModel.queryFlow.state).getValue())) {
                        clearVisibility = 0;
                    }
                }
                view4.setVisibility(clearVisibility);
                // The mode state is updated first. The empty state is then recomputed from
                // differ.currentList, the items already shown, because no new list comes with this
                // emission.
                phoneContactActivity.updateModeState();
                DiffingListAdapter itemListAdapter2 = phoneContactActivity.adapter;
                if (itemListAdapter2 == null) {
                    AppUtils.throwMissingView("adapter");
                    throw null;
                }
                PhoneContactActivity.updateEmptyState(phoneContactActivity, itemListAdapter2.differ.currentList);
                unit = Unit.INSTANCE;
                return unit;
            case 1:
                // The query cannot be null here, because its length is read below without a check.
                String query = (String) obj;
                PhoneContactActivity phoneContactActivity2 = activity;
                EditText editText = phoneContactActivity2.searchInput;
                if (editText == null) {
                    AppUtils.throwMissingView("searchInput");
                    throw null;
                }
                Editable text = editText.getText();
                // A null Editable, or a null result from toString, is treated as an empty field.
                if (text == null || (fieldText = text.toString()) == null) {
                    fieldText = "";
                }
                // The field is rewritten only when its text differs from the query, so matching
                // text keeps the user's cursor position. searchTextUpdating is true only for the
                // span of the programmatic setText and setSelection.
                if (!fieldText.equals(query)) {
                    phoneContactActivity2.searchTextUpdating = true;
                    TextView textView4 = phoneContactActivity2.searchInput;
                    if (textView4 == null) {
                        AppUtils.throwMissingView("searchInput");
                        throw null;
                    }
                    textView4.setText(query);
                    EditText editText2 = phoneContactActivity2.searchInput;
                    if (editText2 == null) {
                        AppUtils.throwMissingView("searchInput");
                        throw null;
                    }
                    // Puts the cursor after the last character. For example, the query "abc" gives
                    // selection 3.
                    editText2.setSelection(query.length());
                    phoneContactActivity2.searchTextUpdating = false;
                }
                View view5 = phoneContactActivity2.clearSearchButton;
                if (view5 == null) {
                    AppUtils.throwMissingView("clearSearchButton");
                    throw null;
                }
                SettingsViewModel viewModel2 = phoneContactActivity2.viewModel;
                if (viewModel2 == null) {
                    AppUtils.throwMissingView("viewModel");
                    throw null;
                }
                // The button is VISIBLE only when enabledFlow is true and the query has a
                // non-whitespace character. For example, "  " counts as blank and gives GONE.
                view5.setVisibility((((Boolean) ((AtomicStateRef) viewModel2.enabledFlow.state).getValue()).booleanValue() && !StringsKt.isBlank(query)) ? View.VISIBLE : View.GONE);
                unit = Unit.INSTANCE;
                return unit;
            default:
                List list = (List) obj;
                PhoneContactActivity phoneContactActivity3 = activity;
                DiffingListAdapter itemListAdapter3 = phoneContactActivity3.adapter;
                if (itemListAdapter3 == null) {
                    AppUtils.throwMissingView("adapter");
                    throw null;
                }
                // The emitted list is handed straight to updateEmptyState instead of being read
                // back from the differ. submitList gets a null commit callback.
                itemListAdapter3.differ.submitList(list, null);
                PhoneContactActivity.updateEmptyState(phoneContactActivity3, list);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
