package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalneria.launcher.R;

/**
 * The save button of dialog_fall_contact: an empty number or one that is not a phone number (3 to
 * 20 digits, an optional leading +, spaces and dashes ignored) shows fall_contact_error; otherwise
 * the number is stored as the fall contact, the dialog closes, and fall detection is turned on
 * when the dialog was opened to enable it (else the page refreshes).
 */
public final class ContactSaveListener implements View.OnClickListener {
    public final EditText input;
    public final TextView error;
    public final SettingsPageBinder binder;
    public final AppDialog dialog;
    public final boolean enableAfterSave;

    public ContactSaveListener(EditText input, TextView error, SettingsPageBinder binder, AppDialog dialog, boolean enableAfterSave) {
        this.input = input;
        this.error = error;
        this.binder = binder;
        this.dialog = dialog;
        this.enableAfterSave = enableAfterSave;
    }

    /** The number as stored, or null when the text is not a phone number. */
    public static String normalize(CharSequence text) {
        String number = text.toString().replaceAll("[\\s-]", "");
        return number.matches("\\+?[0-9]{3,20}") ? number : null;
    }

    @Override
    public void onClick(View view) {
        String text = this.input.getText().toString().trim();
        String number = normalize(text);
        if (number == null) {
            this.error.setText(text.isEmpty() ? R.string.contact_phone_required_simple : R.string.settings_fall_contact_invalid);
            this.error.setVisibility(View.VISIBLE);
            return;
        }
        this.error.setVisibility(View.GONE);
        AppListHolder.getInstance(this.input.getContext()).setFallContact(number);
        AppDialog.dismissSafely(this.dialog);
        if (this.enableAfterSave) {
            this.binder.enableFallDetection();
        } else {
            this.binder.refreshPage();
        }
    }
}
