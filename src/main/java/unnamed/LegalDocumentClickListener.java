/*
 * Handles clicks for two buttons of the legal document screen, picked by the mode given at
 * construction. Mode 0 steps the page back. Any other mode reloads the current address, or the
 * document's own URL when none is set, after clearing the failure flag and showing the loading
 * state.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.view.View;
import android.webkit.WebView;

import com.dalneria.launcher.feature.settings.LegalDocumentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class LegalDocumentClickListener implements View.OnClickListener {

    /**
     * 0 selects going back; every other value selects reload.
     */
    public final int mode;
    public final LegalDocumentActivity activity;

    public LegalDocumentClickListener(LegalDocumentActivity legalDocumentActivity, int i) {
        this.mode = i;
        this.activity = legalDocumentActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        LegalDocumentActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int ignored = LegalDocumentActivity.INIT_MARKER;
                activity.goBack();
                return;
            }
            default: {
                // Reload the page, falling back to the document's own URL when none is set.
                String url = activity.currentUrl;
                if (StringsKt.isBlank(url)) {
                    LegalDocument document = activity.document;
                    if (document == null) {
                        // Thrown when the activity has not assigned its document yet.
                        Intrinsics.throwUninitializedPropertyAccessException("document");
                        throw null;
                    }
                    url = document.url;
                }
                // Saving the chosen URL means the next reload reuses it without falling back
                // again.
                activity.currentUrl = url;
                // The failure flag is cleared before the loading state is shown, so the new
                // attempt starts without an old error.
                activity.loadFailed = false;
                activity.showLoading();
                WebView webView = activity.webView;
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView.loadUrl(url);
                return;
            }
        }
    }
}
