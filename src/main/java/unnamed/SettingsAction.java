/*
 * Runs one settings-screen action chosen by the mode given at construction, using the binder's
 * host as the SettingsActivity. Modes 0 and 1 build single-choice dialogs for font scale and dark
 * mode. Mode 2 tries to start a teaching session through the accessibility service and reports the
 * outcome in a toast. Modes 3 to 7 show fixed dialogs or open links through the binder, and any
 * other mode opens the user report form. perform returns Unit.INSTANCE except when the outcome
 * switch reaches its default, which returns null.
 */
package unnamed;

import kotlin.Unit;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.accessibility.selecttospeak.SelectToSpeakService;
import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

public final class SettingsAction implements HintActions {
    /**
     * Selects the branch of perform; values outside 0 to 7 fall through to the report form.
     */
    public final int mode;
    /**
     * Its host field is cast to SettingsActivity in most branches, so for those modes it must hold
     * one.
     */
    public final SettingsPageBinder binder;

    public SettingsAction(SettingsPageBinder binder, int i) {
        this.mode = i;
        this.binder = binder;
    }

    @Override
    public final Object perform() {
        Iterable options;
        int i = mode;
        Object obj = Unit.INSTANCE;
        final SettingsPageBinder binder = this.binder;
        switch (i) {
            case 0: {
                SettingsActivity settingsActivity = (SettingsActivity) binder.host;
                // The stored fontScale string decides which option row is marked as current.
                String value = settingsActivity.getViewModel().state.getPreferences().fontScale;
                // Each pair maps a stored preference key to the string resource shown for it, and
                // rows appear in this order.
                options = ArrayUtils.toIterable(new Pair[]{new Pair("system", Integer.valueOf(R.string.settings_font_scale_system_short)), new Pair("standard", Integer.valueOf(R.string.settings_font_scale_summary_standard)), new Pair("large", Integer.valueOf(R.string.settings_font_scale_summary_large)), new Pair("extra_large", Integer.valueOf(R.string.settings_font_scale_summary_extra_large))});
                String string = settingsActivity.getString(R.string.settings_font_scale_title);
                // getClass on each looked-up string makes a null result fail here with
                // NullPointerException instead of later.
                string.getClass();
                String string2 = settingsActivity.getString(R.string.settings_font_scale_dialog_message);
                string2.getClass();
                // The dialog and its row container come from one holder, and the rows go into that
                // container before the dialog is shown below.
                DialogHolder dialogHolder = DialogFactory.create(settingsActivity, string, string2);
                Dialog dialog = dialogHolder.dialog;
                for (Pair pair : (Iterable<Pair>) options) {
                    String optionKey = (String) pair.first;
                    int intValue = ((Number) pair.second).intValue();
                    // The matching option gets the current-status text and highlight colours, and
                    // the others get the select text and secondary colours; with value "large",
                    // only the large row is highlighted.
                    boolean isSameValue = BitmapUtils.isSameValue(optionKey, value);
                    String string3 = settingsActivity.getString(intValue);
                    string3.getClass();
                    String string4 = settingsActivity.getString(isSameValue ? R.string.status_current : R.string.settings_dark_mode_select);
                    string4.getClass();
                    int i3 = isSameValue ? R.color.launcher_action_dark : R.color.launcher_text_secondary;
                    int i4 = isSameValue ? R.color.launcher_call_soft : R.color.launcher_surface_soft;
                    // The row click runs a SettingsTask built with mode 3 that holds the dialog
                    // holder, the chosen key, the current value and the binder.
                    SettingsTask settingsTask = new SettingsTask(dialogHolder, optionKey, value, binder, 3);
                    LayoutInflater layoutInflater = settingsActivity.getLayoutInflater();
                    ViewGroup viewGroup = dialogHolder.container;
                    // The row is inflated against the container for its layout params but not
                    // attached, then added explicitly once its views are filled.
                    View inflate = layoutInflater.inflate(R.layout.item_settings_dialog_choice, viewGroup, false);
                    ((TextView) inflate.findViewById(R.id.tv_dialog_choice_title)).setText(string3);
                    ActivityHolder holder = settingsActivity.getHolder();
                    View findViewById = inflate.findViewById(R.id.tv_dialog_choice_status);
                    findViewById.getClass();
                    SettingsUiHelper.styleTextView(holder.activity, (TextView) findViewById, string4, i3, i4);
                    inflate.setOnClickListener(new PageRetryClickListener(settingsTask, 5));
                    viewGroup.addView(inflate);
                }
                // The dialog is shown only after every option row is in place.
                dialog.show();
                return obj;
            }
            case 1: {
                SettingsActivity settingsActivity = (SettingsActivity) binder.host;
                // Same flow as the font scale dialog, driven by the stored darkMode string with
                // three options.
                String value2 = settingsActivity.getViewModel().state.getPreferences().darkMode;
                options = ArrayUtils.toIterable(new Pair[]{new Pair("system", Integer.valueOf(R.string.settings_dark_mode_system_short)), new Pair("light", Integer.valueOf(R.string.settings_dark_mode_light)), new Pair("dark", Integer.valueOf(R.string.settings_dark_mode_dark))});
                String string5 = settingsActivity.getString(R.string.settings_dark_mode_title);
                string5.getClass();
                String string6 = settingsActivity.getString(R.string.settings_dark_mode_dialog_message);
                string6.getClass();
                DialogHolder dialogHolder2 = DialogFactory.create(settingsActivity, string5, string6);
                Dialog dialog2 = dialogHolder2.dialog;
                for (Pair pair2 : (Iterable<Pair>) options) {
                    String optionKey = (String) pair2.first;
                    int intValue2 = ((Number) pair2.second).intValue();
                    boolean isSameValue2 = BitmapUtils.isSameValue(optionKey, value2);
                    String string7 = settingsActivity.getString(intValue2);
                    string7.getClass();
                    String string8 = settingsActivity.getString(isSameValue2 ? R.string.status_current : R.string.settings_dark_mode_select);
                    string8.getClass();
                    int i6 = isSameValue2 ? R.color.launcher_action_dark : R.color.launcher_text_secondary;
                    int i7 = isSameValue2 ? R.color.launcher_call_soft : R.color.launcher_surface_soft;
                    // Unlike the font scale rows, the click action gets only the binder, the key
                    // and the dialog holder, with mode 2, and not the current value.
                    ChoiceSelectAction choiceSelectAction = new ChoiceSelectAction(binder, optionKey, dialogHolder2, 2);
                    LayoutInflater layoutInflater2 = settingsActivity.getLayoutInflater();
                    ViewGroup viewGroup2 = dialogHolder2.container;
                    View inflate2 = layoutInflater2.inflate(R.layout.item_settings_dialog_choice, viewGroup2, false);
                    ((TextView) inflate2.findViewById(R.id.tv_dialog_choice_title)).setText(string7);
                    ActivityHolder holder2 = settingsActivity.getHolder();
                    View findViewById2 = inflate2.findViewById(R.id.tv_dialog_choice_status);
                    findViewById2.getClass();
                    SettingsUiHelper.styleTextView(holder2.activity, (TextView) findViewById2, string8, i6, i7);
                    inflate2.setOnClickListener(new PageRetryClickListener(choiceSelectAction, 5));
                    viewGroup2.addView(inflate2);
                }
                dialog2.show();
                return obj;
            }
            case 2: {
                // Stays SERVICE_NOT_CONNECTED when the service is enabled but the static lookup
                // below yields null.
                CallAvailability check = CallAvailability.SERVICE_NOT_CONNECTED;
                SettingsActivity settingsActivity = (SettingsActivity) binder.host;
                String packageName = settingsActivity.getPackageName();
                packageName.getClass();
                // Enablement is checked with the component string built as the package name, a
                // slash and the service's fully qualified class name.
                boolean isAccessibilityServiceEnabled = AppUtils.isAccessibilityServiceEnabled(settingsActivity, packageName + "/" + SelectToSpeakService.class.getName());
                if (isAccessibilityServiceEnabled) {
                    SelectToSpeakService selectToSpeakService = SelectToSpeakService.v.a;
                    if (selectToSpeakService != null) {
                        // only one teaching session may run at a time
                        if (selectToSpeakService.i == null && selectToSpeakService.k == null) {
                            // A null result from the locator reports the target as unavailable,
                            // and no session is created.
                            WechatTarget target = WechatLocator.locate(selectToSpeakService);
                            if (target == null) {
                                check = CallAvailability.WECHAT_UNAVAILABLE;
                            } else {
                                // The new session is assigned before W is called, and a false
                                // result from W clears it again so the next attempt is not
                                // reported BUSY.
                                TeachingSession session = selectToSpeakService.k = new TeachingSession(target);
                                String prepared = selectToSpeakService.getString(R.string.settings_wechat_teaching_prepared_message);
                                prepared.getClass();
                                if (!SelectToSpeakService.W(selectToSpeakService, session, prepared, 12)) {
                                    selectToSpeakService.k = null;
                                    check = CallAvailability.OVERLAY_UNAVAILABLE;
                                } else {
                                    check = CallAvailability.READY;
                                }
                            }
                        } else {
                            check = CallAvailability.BUSY;
                        }
                    }
                }
                ToastMessage message;
                // A disabled service overrides every check result: its message sets openSettings,
                // so the accessibility settings screen opens after the toast.
                if (!isAccessibilityServiceEnabled) {
                    message = new ToastMessage(R.string.settings_wechat_teaching_service_off, true);
                } else {
                    switch (check) {
                        case READY -> message = new ToastMessage(R.string.settings_wechat_teaching_prepared_toast, false);
                        case SERVICE_NOT_CONNECTED -> message = new ToastMessage(R.string.settings_wechat_teaching_service_connecting, false);
                        case OVERLAY_UNAVAILABLE -> message = new ToastMessage(R.string.settings_wechat_teaching_overlay_failed, false);
                        case BUSY -> message = new ToastMessage(R.string.settings_wechat_teaching_busy, false);
                        case WECHAT_UNAVAILABLE -> message = new ToastMessage(R.string.settings_wechat_teaching_wechat_missing, false);
                        default -> {
                            Assertions.unreachable();
                            return null;
                        }
                    }
                }

                Toast.makeText(settingsActivity, message.messageRes, Toast.LENGTH_LONG).show();
                if (message.openSettings) {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    settingsActivity.startActivity(intent);
                }
                return obj;
            }
            case 3:
                binder.showFallContactDialog(false);
                return obj;
            case 4:
                SettingsActivity settingsActivity2 = (SettingsActivity) binder.host;
                String string9 = settingsActivity2.getString(R.string.settings_about_usage_title);
                string9.getClass();
                String string10 = settingsActivity2.getString(R.string.settings_about_usage_message);
                string10.getClass();
                // Modes 4 and 5 each show a plain message dialog with a title and text and no
                // choices.
                DialogFactory.createMessage(settingsActivity2, string9, string10).dialog.show();
                return obj;
            case 5:
                SettingsActivity settingsActivity3 = (SettingsActivity) binder.host;
                String string11 = settingsActivity3.getString(R.string.settings_about_license_title);
                string11.getClass();
                String string12 = settingsActivity3.getString(R.string.settings_about_license_message);
                string12.getClass();
                DialogFactory.createMessage(settingsActivity3, string11, string12).dialog.show();
                return obj;
            case 6:
                // Modes 6 and 7 hand a web link and a mail link to the binder.
                binder.openUrl("https://code.example/launcher");
                return obj;
            case 7:
                binder.openUrl("mailto:feedback@mail.example");
                return obj;
            default:
                SettingsActivity settingsActivity4 = (SettingsActivity) binder.host;
                // The form is inflated with no parent, so it gets no parent layout params; the
                // view is then handed to the ConfirmDialog created below.
                View inflate3 = settingsActivity4.getLayoutInflater().inflate(R.layout.dialog_user_report, (ViewGroup) null, false);
                EntryList values = UserReportType.entries;
                ErrorHolder errorHolder = new ErrorHolder();
                // The holder's selection is seeded from the entries and read back as a
                // SettingsItem for the type label, so it must hold one.
                errorHolder.selected = CollectionUtils.singletonList(values);
                final TextView textView = (TextView) inflate3.findViewById(R.id.user_report_type);
                textView.setText(((SettingsItem) errorHolder.selected).label);
                // The type label's listener gets the binder, all entries, the shared holder and
                // the label itself, so a change of type can update both.
                textView.setOnClickListener(new DispatchClickListener(binder, values, errorHolder, textView, 1));
                final EditText editText = (EditText) inflate3.findViewById(R.id.user_report_description);
                final EditText editText2 = (EditText) inflate3.findViewById(R.id.user_report_steps);
                final TextView textView2 = (TextView) inflate3.findViewById(R.id.user_report_error);
                final TextView textView3 = (TextView) inflate3.findViewById(R.id.user_report_privacy_details);
                final TextView textView4 = (TextView) inflate3.findViewById(R.id.user_report_privacy_toggle);
                ConfirmDialog confirmDialog = CallDiagnostics.createDialogDefault(settingsActivity4, inflate3, 8);
                textView4.setOnClickListener(new DialogListener(4, textView3, textView4));
                inflate3.findViewById(R.id.user_report_cancel).setOnClickListener(new DialogDismissListener(confirmDialog, 8));
                // Submit receives the same holder as the type picker, so it sees the latest chosen
                // type, plus both text fields, the error view, the binder and the dialog.
                inflate3.findViewById(R.id.user_report_submit).setOnClickListener(new FormClickListener(errorHolder, editText, editText2, textView2, binder, confirmDialog));
                // The dialog is shown only after all click listeners are attached.
                confirmDialog.show();
                return obj;
        }
    }
}
