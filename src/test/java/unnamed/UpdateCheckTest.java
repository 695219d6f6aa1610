/*
 * Drives the update check against a local HTTP server whose paths each return one kind of answer.
 * Each test starts the server on a free port and builds a fresh settings screen; the checker's URL
 * is passed through a system property that answerFrom sets before every check and tearDown clears.
 * check runs the background task directly and returns its result object, while runCheck goes
 * through the dialog and polls the main looper until the answer replaces the checking text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.feature.settings.SettingsActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;


import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import updateserver.UpdateServer;

/** Settings, System: the update check against the stand-in update server (stubs/updateserver). */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private HttpServer server;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, so the address is always asked of
        // UpdateServer.base.
        server = UpdateServer.start(0);
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop(0);
        // The property is global to the JVM, so clearing it keeps one test's URL out of the next.
        System.clearProperty(UpdateChecker.URL_PROPERTY);
    }

    private void answerFrom(String path) {
        System.setProperty(UpdateChecker.URL_PROPERTY, UpdateServer.base(server) + path);
    }

    /** What UpdateCheckTask (BackgroundTask kind 0) makes of the server's answer at path. */
    private Object check(String path) {
        answerFrom(path);
        // invokeSuspend is called on the test thread with Unit as its input, and its return value
        // is taken as the check's outcome.
        return new BackgroundTask(new UpdateChecker(), null, 0).invokeSuspend(Unit.INSTANCE);
    }

    @Test
    public void newerOnlyAboveVersion19WithADownload() {
        // Only available.json yields an offer; update.json and no-apk.json both read as up to
        // date, HTTP errors report their status code and the unparsable body fails with a reason
        // left unchecked.
        assertEquals(UpToDate.INSTANCE, check("/update.json"));
        assertEquals(UpToDate.INSTANCE, check("/no-apk.json"));
        UpdateInfo info = ((UpdateAvailable) check("/available.json")).info;
        assertEquals(20, info.versionCode);
        assertEquals("2.2.0", info.versionName);
        assertEquals(UpdateServer.base(server) + "/launcher-2.2.0.apk", info.apkUrl);
        assertEquals("HTTP 500", ((UpdateCheckFailed) check("/error.json")).reason);
        assertEquals("HTTP 404", ((UpdateCheckFailed) check("/missing.json")).reason);
        assertTrue(check("/broken.json") instanceof UpdateCheckFailed);
    }

    /** Opens the update dialog from its row, presses check and runs the main looper until the answer shows. */
    private Dialog runCheck(String path) throws InterruptedException {
        answerFrom(path);
        SettingsRows.tap(activity, SettingsCategory.System, R.string.settings_update_title);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView status = dialog.findViewById(R.id.tv_dialog_message);
        // The texts the dialog shows in turn: a fast answer may replace "checking" within the click.
        List<String> shown = new ArrayList<>();
        status.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        // The primary button starts the check; the listener has recorded every text set since.
        dialog.findViewById(R.id.btn_open_settings).performClick();
        assertEquals(activity.getString(R.string.settings_update_checking), shown.get(0));
        // Polls for up to five seconds of wall time, 20 ms apart, idling the main looper so a
        // result posted from the background reaches the dialog; it stops once the text changes or
        // the dialog closes, as it does when an update is offered.
        long end = System.currentTimeMillis() + 5000;
        while (dialog.isShowing() && status.getText().toString().equals(activity.getString(R.string.settings_update_checking))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If the deadline passes, the dialog still shows the checking text and assertOutcome fails
        // on it.
        return dialog;
    }

    /**
     * After an up-to-date or failed answer the same dialog stays open, shows the status, relabels
     * its button as recheck and enables it again.
     */
    private void assertOutcome(Dialog dialog, int statusRes) {
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(statusRes), ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(activity.getString(R.string.settings_update_recheck), ((TextView) dialog.findViewById(R.id.tv_primary_label)).getText().toString());
        assertTrue(dialog.findViewById(R.id.btn_open_settings).isEnabled());
    }

    @Test
    public void showsUpToDate() throws Exception {
        assertOutcome(runCheck("/update.json"), R.string.settings_update_latest);
    }

    @Test
    public void showsFailed() throws Exception {
        assertOutcome(runCheck("/error.json"), R.string.settings_update_failed);
    }

    /**
     * An available update closes the check dialog and opens a second one naming the version and
     * showing the server's notes; its button closes it and starts a view intent on the APK URL.
     */
    @Test
    public void showsTheAvailableVersionAndItsDownload() throws Exception {
        Dialog checkDialog = runCheck("/available.json");
        assertFalse(checkDialog.isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.settings_update_available_title, "2.2.0"),
                ((TextView) offer.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("更大的字体，更清楚的来电提示。", ((TextView) offer.findViewById(R.id.tv_dialog_message)).getText().toString());
        View download = offer.findViewById(R.id.btn_open_settings);
        download.performClick();
        assertFalse(offer.isShowing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(UpdateServer.base(server) + "/launcher-2.2.0.apk", opened.getDataString());
    }
}
