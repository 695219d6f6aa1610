/*
 * Loads the URL of the document named by the intent's kind into a WebView with JavaScript off, and
 * switches among three views: a loading view, the page once it finishes, and the PageStateView
 * panel after a main-frame error. loadFailed is shared between the callbacks: once showError sets
 * it, onPageFinished no longer reveals the page, and goBack closes the screen instead of walking
 * back through the history.
 */
package com.dalneria.launcher.feature.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dalneria.launcher.R;
import com.dalneria.launcher.common.ui.PageStateView;

import unnamed.HintActions;
import unnamed.HostContext;
import unnamed.LegalDocument;
import unnamed.LegalDocumentClickListener;

/**
 * Shows a legal document (legal_document_kind = privacy or terms) in a WebView, with a loading
 * state, and a failure panel (PageStateView) whose retry loads it again (LegalDocumentClickListener
 * 0 back, 1 retry).
 */
public final class LegalDocumentActivity extends HostContext {
    public static final int INIT_MARKER = 0;
    public static final int $stable = 0;
    public static final String EXTRA_KIND = "legal_document_kind";

    public LegalDocument document;
    public WebView webView;
    public String currentUrl;
    public boolean loadFailed;
    private View loadingView;
    private PageStateView errorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legal_document);
        // A missing extra passes null to forKind.
        document = LegalDocument.forKind(getIntent().getStringExtra(EXTRA_KIND));
        ((TextView) findViewById(R.id.legal_title)).setText(document.titleRes);
        loadingView = findViewById(R.id.legal_loading);
        errorView = findViewById(R.id.legal_error);
        webView = findViewById(R.id.legal_web_view);
        // Tells the failure panel which view it covers before it is ever shown.
        errorView.currentContent = webView;
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // currentUrl follows every page that starts loading, not only the first one.
                currentUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load, and this check keeps the error
                // panel in place.
                if (!loadFailed) {
                    showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors on images, styles and other subresources are ignored. Only a failed main
                // page shows the panel.
                if (request.isForMainFrame()) {
                    showError();
                }
            }
        });
        findViewById(R.id.legal_back).setOnClickListener(new LegalDocumentClickListener(this, 0));
        currentUrl = document.url;
        // The loading state is shown before loadUrl, so the blank WebView is never visible.
        showLoading();
        webView.loadUrl(currentUrl);
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the WebView laid out while it loads.
        webView.setVisibility(View.INVISIBLE);
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        loadFailed = true;
        loadingView.setVisibility(View.GONE);
        LegalDocumentClickListener retry = new LegalDocumentClickListener(this, 1);
        // The retry button goes through listener kind 1 with the panel as its view.
        errorView.showState(getString(document.titleRes), getString(R.string.legal_load_failed), getString(R.string.legal_retry),
                HintActions.of(() -> retry.onClick(errorView)));
    }

    /** Back in the document's history first, then out of the page. */
    public void goBack() {
        // After a failure, Back leaves the screen instead of returning to an earlier page.
        if (webView != null && webView.canGoBack() && !loadFailed) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
