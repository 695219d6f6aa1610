package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.util.UUID;

/**
 * Handles the confirm button of two form dialogs, chosen by which constructor built it. Mode 0
 * validates a contact name and phone number and starts a send request through the activity's view
 * model. Any other mode turns two feedback fields into a diagnostic event and logs it. context,
 * target and extra are untyped slots whose meaning depends on the mode, and onClick casts them
 * back. Both paths dismiss the dialog only once their input passes, leaving it open so the user
 * can correct errors.
 */
public final class FormClickListener implements android.view.View.OnClickListener {

    /**
     * 0 for the contact form, 1 for the feedback form; onClick sends any value other than 0 down
     * the feedback path.
     */
    public final int mode;

    public final EditText primaryInput;
    public final EditText secondaryInput;

    /**
     * Mode 0: the contact activity, call request and auto-send switch. Mode 1: the ErrorHolder,
     * error label and settings binder.
     */
    public final Object context;
    public final Object target;
    public final Object extra;

    public final AppDialog dialog;

    public FormClickListener(EditText primaryInput, EditText secondaryInput, PhoneContactActivity contactActivity, CallRequest request, SwitchCompat autoSend, AppDialog appCompatDialog) {
        this.mode = 0;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.context = contactActivity;
        this.target = request;
        this.extra = autoSend;
        this.dialog = appCompatDialog;
    }

    public FormClickListener(ErrorHolder errorHolder, EditText primaryInput, EditText secondaryInput, TextView errorLabel, SettingsPageBinder localBinder, AppDialog appCompatDialog) {
        this.mode = 1;
        this.context = errorHolder;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        this.target = errorLabel;
        this.extra = localBinder;

        this.dialog = appCompatDialog;
    }

    @Override
    public final void onClick(View view) {
        String encodedMessage;
        String encodedContext;
        String userSnippet;
        String rawContext;
        switch (this.mode) {
            case 0:
            {
                PhoneContactActivity activity = (PhoneContactActivity) this.context;
                CallRequest callRequest = (CallRequest) this.target;
                SwitchCompat autoCallSwitch = (SwitchCompat) this.extra;
                int parcelFlags = PhoneContactActivity.parcelFlags;

                EditText nameField = this.primaryInput;
                EditText phoneField = this.secondaryInput;

                rawContext = nameField.getText().toString();
                String trimmedName = StringExt.trim(rawContext).toString();
                rawContext = phoneField.getText().toString();
                String trimmedDigits = StringExt.trim(rawContext).toString();
                // Both fields are checked after trimming, so input made only of spaces counts as
                // empty. The name is checked first, so with both fields empty only the name error
                // shows.
                if (trimmedName.length() == 0) {
                   String contactNameHint = activity.getString(R.string.input_contact_name);
                    activity.showError(contactNameHint);
                } else {
                    if (trimmedDigits.length() == 0) {
                        String phoneRequiredMsg = activity.getString(R.string.contact_phone_required_simple);
                        activity.showError(phoneRequiredMsg);
                    } else {
                        SettingsViewModel settingsViewModel = activity.viewModel;
                        // An unset view model aborts the click with an uninitialized-property
                        // exception instead of sending.
                        if (settingsViewModel == null) {
                            NullChecks.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        settingsViewModel.lastQuery = activity.photoUri;
                        boolean checked = autoCallSwitch.isChecked();
                        // The send runs in the view model's scope rather than the dialog's, and
                        // the dialog is dismissed right after without waiting for the result.
                        AppUtils.startCoroutine(BaseUtils.getViewModelScope(settingsViewModel),null,null,new RequestSendContinuation(settingsViewModel, callRequest, trimmedName, trimmedDigits, checked,null),3);
                        this.dialog.dismiss();
                    }
                }
                break;
            }
            default:
            {
                ErrorHolder errorHolder = (ErrorHolder) this.context;
                TextView errorLabel = (TextView) this.target;
                // The binder's host is cast to SettingsActivity and used as the Context for
                // logging and the toast.
                SettingsActivity feedbackBinder = (SettingsActivity) ((SettingsPageBinder) this.extra).host;
                SettingsItem settingsItem = (SettingsItem) errorHolder.selected;
                EditText primaryField = this.primaryInput;
                Editable editable;
                if ((editable = primaryField.getText()) != null) {
                    userSnippet = editable.toString();
                } else {
                    userSnippet = null;
                }
                // A missing primary text becomes the empty string so it can be trimmed; the
                // secondary text stays null and is simply left out later.
                if (userSnippet == null) {
                    userSnippet = "";
                }
                EditText secondaryField = this.secondaryInput;
                if ((editable = secondaryField.getText()) != null) {
                    encodedContext = editable.toString();
                } else {
                    encodedContext = null;
                }
                // A fresh random id is made on each click, so submitting twice produces two
                // separate records.
                String requestId = UUID.randomUUID().toString();
                String feedbackType = settingsItem.type;
                String moduleName = StringExt.trim(userSnippet).toString();
                EmptyLists params = EmptyLists.INSTANCE;
                if (moduleName != null) {
                    // The trimmed message is cut by truncate with limit 800; if nothing is left,
                    // encodedMessage stays null and no event is built. Example: a message of only
                    // spaces trims to "", so the error label is shown.
                    userSnippet = StringExt.truncate(800, moduleName);
                    if (userSnippet.length() <= 0) {
                        userSnippet = null;
                    }
                    if (userSnippet != null) {
                        encodedMessage = LogFormatter.format(userSnippet, params);
                    } else {
                        encodedMessage = null;
                    }
                } else {
                    encodedMessage = null;
                }

                LobsterUsageEvent event;
                // The message is required: without it the context field is never read, and the
                // click ends in the error branch below.
                if (encodedMessage == null) {
                    event = null;
                }else {
                    // The optional context field gets the same trim, 800 limit and formatting as
                    // the message; when blank it goes into the record as null rather than as an
                    // empty string.
                    if (encodedContext != null) {
                        userSnippet = StringExt.trim(encodedContext).toString();
                        if (userSnippet != null) {
                            rawContext = StringExt.truncate(800, userSnippet);
                            if (rawContext.length() <= 0) {
                                rawContext = null;
                            }
                            if (rawContext != null) {
                                encodedContext = LogFormatter.format(rawContext, params);
                            } else {
                                encodedContext = null;
                            }
                        } else {
                            encodedContext = null;
                        }
                    } else {
                        encodedContext = null;
                    }
                    event = new LobsterUsageEvent(
                            "用户反馈",
                            DiagnosticSeverity.REPORTED,
                            "用户反馈：".concat(feedbackType),
                            "[用户反馈] 类型=".concat(feedbackType),
                            new DiagnosticRecord(
                                    requestId,
                                    null, null,
                                    settingsItem.id,
                                    encodedMessage,
                                    encodedContext,
                                    null, null, null, null,
                                    966
                            ),
                            EventCategory.FEEDBACK,
                            LobsterEventType.DIAGNOSTIC,
                            "submit_user_report"
                    );
                }


                // Failed validation shows the error label and focuses the message field while the
                // dialog stays open. Success hides the label, logs the event, dismisses the dialog
                // and shows a long toast.
                if (event == null) {
                   errorLabel.setVisibility(View.VISIBLE);
                    primaryField.requestFocus();
                }else {
                    errorLabel.setVisibility(View.GONE);
                    DiagnosticLogger.INSTANCE.log(feedbackBinder, event);
                    this.dialog.dismiss();
                    Toast.makeText(feedbackBinder, R.string.settings_user_report_queued, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }

    }

}
