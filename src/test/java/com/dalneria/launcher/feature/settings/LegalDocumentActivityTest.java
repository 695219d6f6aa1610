/*
 * Robolectric tests for the legal document screen. Each test builds the activity through `open`
 * with a document kind in the intent and runs it to the resumed state. It then checks the page
 * title, the raw-resource address handed to the WebView, and whether the loading and error views
 * are shown. An unrecognised kind ends on the privacy document, and retry after a failure reloads
 * the document's own address when the current address is blank.
 */
package com.dalneria.launcher.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalneria.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LegalDocumentActivityTest {

    /**
     * The "legal_document_kind" extra picks the document; setup() runs create, start and resume,
     * so the views exist and the first load has begun before any assertion.
     */
    private static LegalDocumentActivity open(String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LegalDocumentActivity.class).putExtra("legal_document_kind", kind);
        return Robolectric.buildActivity(LegalDocumentActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShippedDocumentWhileLoading() {
        LegalDocumentActivity activity = open("terms");
        assertEquals(activity.getString(R.string.settings_about_terms_title),
                ((TextView) activity.findViewById(R.id.legal_title)).getText().toString());
        assertEquals("file:///android_res/raw/legal_terms.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.legal_loading).getVisibility());
        // The document is a resource of the app.
        assertTrue(activity.getResources().openRawResource(R.raw.legal_terms) != null);
        // A kind that matches no document, such as "unknown", resolves to the privacy page.
        assertEquals("file:///android_res/raw/legal_privacy.html", open("unknown").document.url);
    }

    @Test
    public void failureShowsRetryWhichLoadsAgain() {
        LegalDocumentActivity activity = open("privacy");
        // Calls showError directly to put the screen into its failed state without a real WebView
        // error.
        activity.showError();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.legal_error).getVisibility());
        // A blank current address falls back to the document's own.
        activity.currentUrl = "";
        // Retry clears loadFailed, hides the error view, shows the loading view and loads again.
        activity.findViewById(R.id.btn_page_state_action).performClick();
        assertFalse(activity.loadFailed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.legal_loading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.legal_error).getVisibility());
        assertEquals("file:///android_res/raw/legal_privacy.html", shadowOf(activity.webView).getLastLoadedUrl());
        // The back button finishes the activity.
        activity.findViewById(R.id.legal_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
