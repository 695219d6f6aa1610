/*
 * Exercises two settings actions through their rows: the user report dialog on the about page and
 * the diagnostic export on the advanced page. Outbox is attached in setUp so submitted reports can
 * be awaited by event name. The report test checks the refusal of blank text and then the trimmed,
 * shortened payload; the export tests check the written cache file, the share intents and the
 * toast shown when writing fails.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings: the user report (About, project tab) and the diagnostic export (Advanced). */
@RunWith(RobolectricTestRunner.class)
public class UserReportTest {
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Attached before any tap, so the report submitted later is captured for Outbox.await.
        Outbox.attach(activity);
    }

    /** The user report dialog, opened as its row on the about page opens it. */
    private Dialog openReport() {
        SettingsRows.tap(activity, SettingsCategory.About, R.string.settings_user_report_title);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void blankDescriptionIsRefusedAndAReportReachesTheServer() throws Exception {
        Dialog dialog = openReport();
        // The dialog opens with the crash type preselected.
        assertEquals(SettingsItem.CRASH.label, ((TextView) dialog.findViewById(R.id.user_report_type)).getText().toString());
        EditText description = dialog.findViewById(R.id.user_report_description);
        EditText steps = dialog.findViewById(R.id.user_report_steps);
        View submit = dialog.findViewById(R.id.user_report_submit);

        // Whitespace-only text counts as blank: the error shows, the dialog stays open and no
        // queued toast appears.
        description.setText("   \n ");
        submit.performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.user_report_error).getVisibility());
        assertTrue(dialog.isShowing());
        assertFalse(activity.getString(R.string.settings_user_report_queued).equals(ShadowToast.getTextOfLatestToast()));

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 900; i++) {
            longText.append('字');
        }
        // 900 characters padded with spaces, so the payload must show them trimmed and cut to 800.
        description.setText("  " + longText + "  ");
        steps.setText("  打开电话  ");
        submit.performClick();
        // Runs the work the submit posted, so the dismissal and the toast are in place before the
        // asserts.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.settings_user_report_queued), ShadowToast.getTextOfLatestToast());

        List<JSONObject> reports = Outbox.await(activity, "submit_user_report", 1);
        assertEquals(1, reports.size());
        JSONObject details = reports.get(0).getJSONObject("details");
        // The payload keys read here: the type's value under "description", the description text
        // under "source" and the trimmed steps under "link".
        assertEquals("crash", details.getString("description"));
        assertEquals(800, details.getString("source").length());
        assertEquals("打开电话", details.getString("link"));
        assertEquals("feedback", reports.get(0).getString("category"));
        // A delivered report leaves no pending entry with its delivery id.
        for (PendingReport left : CallDiagnostics.loadPendingReports(activity)) {
            assertFalse(left.reportId.equals(reports.get(0).getString("delivery_id")));
        }
    }

    @Test
    public void exportWritesTheFileAndSharesItThroughTheFileProvider() throws Exception {
        SettingsRows.tap(activity, SettingsCategory.Advanced, R.string.settings_diagnostic_export_title);

        // The export writes to a fixed path under the cache directory, read back here as UTF-8.
        File file = new File(activity.getCacheDir(), "diagnostics/launcher-diagnostics.txt");
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertFalse(text.isEmpty());
        // The share goes through a chooser wrapping ACTION_SEND; the text extra repeats the file
        // and the stream extra is a content URI readable through the granted flag.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.dalneria.launcher.fileprovider", uri.getAuthority());
        // Installed from its manifest entry, as the system installs it with the app.
        Robolectric.buildContentProvider(FileProvider.class).create();
        // Reading the URI through the resolver gives the same text as the file, so the URI points
        // at the written file.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertEquals(text, new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void exportThatCannotWriteShowsTheFailure() throws Exception {
        // A file where the diagnostics directory should be: the report cannot be written.
        assertTrue(new File(activity.getCacheDir(), "diagnostics").createNewFile());
        SettingsRows.tap(activity, SettingsCategory.Advanced, R.string.settings_diagnostic_export_title);

        // No share starts and the failure toast shows instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.settings_diagnostic_export_failed), ShadowToast.getTextOfLatestToast());
    }
}
