/*
 * Runs one settings action, chosen by the integer code given at construction; invoke switches on
 * that code and returns Unit on every path. Most codes open a SettingsCategory page through
 * SettingsActivity.openCategory. Others start an activity with an explicit Intent, sometimes with
 * an extra, or build and show a dialog: the home long-press choice list, the layout-reset prompt
 * and the compatibility-package prompt. Code 18 writes a diagnostics report to the cache directory
 * and shares it through a FileProvider URI. Failures there are caught and shown as a toast.
 */
package unnamed;

import kotlin.Unit;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.appmanage.AppManageActivity;
import com.dalneria.launcher.feature.phone.PhoneContactActivity;
import com.dalneria.launcher.feature.settings.LegalDocumentActivity;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.dalneria.launcher.feature.setup.FamilySetupActivity;
import com.dalneria.launcher.feature.videocall.VideoCallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;

public final class SettingsActionTask implements Initializer {
    /**
     * Codes 0 to 25 each have their own case. Any other value, negative ones included, takes the
     * default branch, which opens the compat settings of the settings owner's activity.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsActionTask(SettingsActivity settingsActivity, int i) {
        this.action = i;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (i) {
            case 0:
                // The static reads below only touch the field; their values are unused.
                int callDiagnosticsInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.CallDiagnostics);
                return unit;
            case 1:
                int safetyInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Safety);
                return unit;
            case 2:
                int permissionsInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Permissions);
                return unit;
            case 3:
                int backgroundInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Background);
                return unit;
            case 4:
                int deviceInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Device);
                return unit;
            case 5:
                int displayInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Display);
                return unit;
            case 6:
                int weatherInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Weather);
                return unit;
            case 7:
                int familySetupInit = SettingsActivity.$stable;
                // Code 7 leaves the settings screen for FamilySetupActivity instead of opening a
                // category.
                settingsActivity.startActivity(new Intent(settingsActivity, FamilySetupActivity.class));
                return unit;
            case 8:
                int systemInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.System);
                return unit;
            case 9:
                int aboutInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.About);
                return unit;
            case 10:
                int contactsInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Contacts);
                return unit;
            case 11:
                int callsInit = SettingsActivity.$stable;
                settingsActivity.openCategory(SettingsCategory.Calls);
                return unit;
            case 12:
                // Advanced is opened without first reading SettingsActivity.$stable, unlike the
                // neighbouring category cases.
                settingsActivity.openCategory(SettingsCategory.Advanced);
                return unit;
            case 13:
                int phoneContactInit = PhoneContactActivity.$stable;
                // The boolean extra travels under the key extra_start_in_manage_mode. The same key
                // string is used for the video-call screen in code 14.
                Intent manageContactsIntent = new Intent(settingsActivity, PhoneContactActivity.class).putExtra("extra_start_in_manage_mode", true);
                // getClass() only throws NullPointerException if the Intent were null; its result
                // is discarded, and the same pattern follows the later getString and findViewById
                // calls.
                manageContactsIntent.getClass();
                settingsActivity.startActivity(manageContactsIntent);
                return unit;
            case 14:
                int videoCallInit = VideoCallActivity.$stable;
                Intent manageVideoCallsIntent = new Intent(settingsActivity, VideoCallActivity.class).putExtra("extra_start_in_manage_mode", true);
                manageVideoCallsIntent.getClass();
                settingsActivity.startActivity(manageVideoCallsIntent);
                return unit;
            case 15:
                settingsActivity.openCategory(SettingsCategory.WeChatRules);
                return unit;
            case 16:
                // The long-press mode string stored in the home settings decides which of the two
                // rows is marked as the current one.
                String longPressMode = settingsActivity.getViewModel().repository.getHomeSettings().longPressMode;
                // Each NamedValue pairs the key that will be stored (standard or long) with the
                // string resource of its label. Rows are added in this order.
                Iterable choices = ArrayUtils.listOf(new NamedValue[]{new NamedValue("standard", R.string.settings_home_long_press_standard), new NamedValue("long", R.string.settings_home_long_press_long)});
                String title = settingsActivity.getString(R.string.settings_home_long_press_title);
                title.getClass();
                String message = settingsActivity.getString(R.string.settings_home_long_press_dialog_message);
                message.getClass();
                // The holder exposes both the Dialog to show and the container that the choice
                // rows are added to. The rows must be in the container before show.
                DialogHolder dialogHolder = DialogFactory.createChoiceDialog(settingsActivity, title, message);
                Dialog choiceDialog = dialogHolder.dialog;
                Iterator it = choices.iterator();
                while (it.hasNext()) {
                    NamedValue namedValue = (NamedValue) it.next();
                    String key = (String) namedValue.name;
                    int intValue = ((Number) namedValue.value).intValue();
                    // selected drives the row's status text and both of its colors. A stored mode
                    // equal to neither key leaves every row unselected.
                    boolean selected = CornerTreatmentFactory.areEqual(key, longPressMode);
                    String choiceTitle = settingsActivity.getString(intValue);
                    choiceTitle.getClass();
                    String statusText = settingsActivity.getString(selected ? R.string.status_current : R.string.settings_dark_mode_select);
                    statusText.getClass();
                    // A selected row gets the status_current text in the action-dark color on the
                    // call-soft background. Every other row gets the select text in the secondary
                    // color on the surface-soft background.
                    int textColor = selected ? R.color.launcher_action_dark : R.color.launcher_text_secondary;
                    int backgroundColor = selected ? R.color.launcher_call_soft : R.color.launcher_surface_soft;
                    // The action is given the row's key and the dialog holder, so a click on this
                    // row can apply that key and act on the dialog.
                    ChoiceSelectAction choiceSelectAction = new ChoiceSelectAction(settingsActivity, key, dialogHolder, 0);
                    ViewGroup container = dialogHolder.container;
                    // Inflating with the container as parent but attachToRoot false gives the row
                    // the container's layout params. addView at the end of the loop attaches it.
                    View choiceView = settingsActivity.getLayoutInflater().inflate(R.layout.item_settings_dialog_choice, container, false);
                    ((TextView) choiceView.findViewById(R.id.tv_dialog_choice_title)).setText(choiceTitle);
                    SettingsOwner displayOwner = settingsActivity.getDisplayOwner();
                    View statusView = choiceView.findViewById(R.id.tv_dialog_choice_status);
                    statusView.getClass();
                    SettingsUiHelper.styleTextView(displayOwner.activity, (TextView) statusView, statusText, textColor, backgroundColor);
                    // PageRetryClickListener wraps the choice action as the click handler for the
                    // whole row, not only its title.
                    choiceView.setOnClickListener(new PageRetryClickListener(choiceSelectAction, 5));
                    container.addView(choiceView);
                }
                choiceDialog.show();
                return unit;
            case 17:
                // A throwaway FrameLayout serves as the inflate parent only so that the root's
                // layout params resolve. The view is not attached to it.
                View resetView = settingsActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_prompt, new FrameLayout(settingsActivity), false);
                ((TextView) resetView.findViewById(R.id.tv_dialog_title)).setText(R.string.settings_home_layout_reset_title);
                ((TextView) resetView.findViewById(R.id.tv_dialog_message)).setText(R.string.settings_home_layout_reset_message);
                ((TextView) resetView.findViewById(R.id.tv_cancel_label)).setText(R.string.action_cancel);
                ((TextView) resetView.findViewById(R.id.tv_primary_label)).setText(R.string.settings_action_restore);
                AppDialog resetDialog = CallDiagnostics.buildDialog(settingsActivity, resetView, 8);
                resetView.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(resetDialog, 7));
                // The layout's primary button, btn_open_settings, here runs the restore action
                // through OpenSettingsListener, which is given the activity and the dialog.
                resetView.findViewById(R.id.btn_open_settings).setOnClickListener(new OpenSettingsListener(settingsActivity, resetDialog));
                resetDialog.show();
                return unit;
            case 18:
                Object exportResult;
                // The whole export runs in one try block. Any Throwable, from collecting
                // diagnostics through starting the chooser, becomes a FailureResult instead of
                // propagating out of invoke.
                try {
                    String report = CoroutineDelays.formatDiagnostics(ResultKt.collectDiagnostics(settingsActivity));
                    File dir = new File(settingsActivity.getCacheDir(), "diagnostics");
                    // mkdirs returns false when the directory already exists. If it really cannot
                    // be created, opening the FileOutputStream throws and the outer catch handles
                    // it.
                    dir.mkdirs();
                    // The file name is fixed, so each export overwrites the previous report in the
                    // cache directory.
                    File reportFile = new File(dir, "launcher-diagnostics.txt");
                    Charset charset = Utf8Charsets.UTF_8;
                    charset.getClass();
                    FileOutputStream fileOutputStream = new FileOutputStream(reportFile);
                    try {
                        // If the write throws, closeFinally closes the stream with that error
                        // before it is rethrown to the outer catch. On success the stream is
                        // closed just after this block.
                        CornerTreatment.writeText(fileOutputStream, report, charset);
                    } catch (Throwable writeError) {
                        ResultKt.closeFinally(fileOutputStream, writeError);
                        throw writeError;
                    }
                    fileOutputStream.close();
                    // getUriForFile needs the authority to match a FileProvider declared for the
                    // app and the file to lie under one of its configured paths. Otherwise it
                    // throws and the export fails.
                    Uri uri = FileProvider.getUriForFile(settingsActivity, "com.dalneria.launcher.fileprovider", reportFile);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", settingsActivity.getString(R.string.settings_diagnostic_export_subject));
                    // The report is sent twice, as the message text and as an attached text file.
                    intent.putExtra("android.intent.extra.TEXT", report);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The receiving app gets read access to the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    settingsActivity.startActivity(Intent.createChooser(intent, settingsActivity.getString(R.string.settings_diagnostic_export_chooser)));
                    exportResult = unit;
                } catch (Throwable error) {
                    exportResult = new FailureResult(error);
                }
                // Only a recorded failure triggers the toast. invoke returns Unit either way, so
                // callers never see the error.
                if (ResultUtils.exceptionOrNull(exportResult) != null) {
                    Toast.makeText(settingsActivity, R.string.settings_diagnostic_export_failed, Toast.LENGTH_SHORT).show();
                }
                return unit;
            case 19:
                SettingsOwner owner = settingsActivity.getSettingsOwner();
                SettingsActivity ownerActivity = owner.activity;
                Object packageInfo;
                try {
                    // From API 33 onward the lookup goes through PackageInfoHelper with empty
                    // flags. Earlier versions call getPackageInfo for com.android.cts.robot
                    // directly, which throws NameNotFoundException when that package is absent.
                    packageInfo = Build.VERSION.SDK_INT >= 33 ? PackageInfoHelper.getPackageInfo(ownerActivity.getPackageManager(), PackageInfoHelper.emptyFlags()) : ownerActivity.getPackageManager().getPackageInfo("com.android.cts.robot", 0);
                } catch (Throwable error) {
                    packageInfo = new FailureResult(error);
                }
                // installed is true only when the lookup returned without throwing. It chooses the
                // message, both button labels and what DialogActionListener does on the primary
                // button.
                boolean installed = !(packageInfo instanceof FailureResult);
                View compatView = ownerActivity.getLayoutInflater().inflate(R.layout.dialog_accessibility_prompt, (ViewGroup) null);
                ((TextView) compatView.findViewById(R.id.tv_dialog_title)).setText(R.string.settings_oplus_compat_title);
                ((TextView) compatView.findViewById(R.id.tv_dialog_message)).setText(installed ? R.string.settings_oplus_compat_uninstall_message : R.string.settings_oplus_compat_install_message);
                ((TextView) compatView.findViewById(R.id.tv_cancel_label)).setText(installed ? R.string.settings_oplus_compat_close : R.string.settings_oplus_compat_cancel);
                ((TextView) compatView.findViewById(R.id.tv_primary_label)).setText(installed ? R.string.settings_oplus_compat_uninstall : R.string.settings_oplus_compat_install);
                AppDialog compatDialog = CallDiagnostics.buildDialog(ownerActivity, compatView, 8);
                // Cancel only dismisses the compat dialog. The primary button gets the installed
                // flag and the owner, so it can install or uninstall accordingly.
                compatView.findViewById(R.id.btn_cancel).setOnClickListener(new DialogDismissListener(compatDialog, 5));
                compatView.findViewById(R.id.btn_open_settings).setOnClickListener(new DialogActionListener(compatDialog, installed, owner, 0));
                compatDialog.show();
                return unit;
            case 20:
                ResourceUtils.openSystemSettings(settingsActivity.getSettingsOwner().activity);
                return unit;
            case 21:
                UpdateChecker.show(settingsActivity);
                return unit;
            case 22:
                int privacyInit = LegalDocumentActivity.$stable;
                // Codes 22 and 23 open the same LegalDocumentActivity, told apart only by the
                // legal_document_kind extra, privacy or terms.
                Intent privacyIntent = new Intent(settingsActivity, LegalDocumentActivity.class).putExtra("legal_document_kind", "privacy");
                privacyIntent.getClass();
                settingsActivity.startActivity(privacyIntent);
                return unit;
            case 23:
                int termsInit = LegalDocumentActivity.$stable;
                Intent termsIntent = new Intent(settingsActivity, LegalDocumentActivity.class).putExtra("legal_document_kind", "terms");
                termsIntent.getClass();
                settingsActivity.startActivity(termsIntent);
                return unit;
            case 24:
                settingsActivity.startActivity(new Intent(settingsActivity, AppManageActivity.class));
                return unit;
            case 25:
                settingsActivity.startActivity(new Intent(settingsActivity, com.dalneria.launcher.feature.weather.WeatherCityManagerActivity.class));
                return unit;
            default:
                ResourceUtils.openCompatSettings(settingsActivity.getSettingsOwner().activity);
                return unit;
        }
    }
}
