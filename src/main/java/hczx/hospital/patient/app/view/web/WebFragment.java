/*
 * Configures the WebView through the static setUp, which WebCFragment also reuses, then loads the
 * url argument if one is set. initViews is protected so subclasses can override it and do their
 * own setup before calling it, as PrintFragment does with its bridge.
 */
package hczx.hospital.patient.app.view.web;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * A web page in a WebView. WebActivity shows it as is; the map, image, paper, card help, print and
 * user pages extend it and bind the same webview id in their own layouts.
 */
@EFragment(R.layout.fragment_web)
public class WebFragment extends BaseFragment {

    /**
     * Page loaded once the view is built; subclasses that load their own page leave it null.
     */
    @FragmentArg
    protected String url;

    /**
     * Pinch zoom on the page.
     */
    @FragmentArg
    protected boolean zoom;

    @ViewById(R.id.webview)
    protected WebView webview;

    @AfterViews
    protected void initViews() {
        // Settings are applied before loadUrl, so the first page already runs with JavaScript,
        // storage and the chosen zoom.
        setUp(webview, zoom);
        // A null or empty url loads nothing here.
        if (!TextUtils.isEmpty(url)) {
            webview.loadUrl(url);
        }
    }

    /**
     * The page settings every web page of the app uses: JavaScript and storage on, the page fitted
     * to the width, pinch zoom as asked, and links kept in the WebView rather than a browser.
     */
    public static void setUp(WebView webview, boolean zoom) {
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // zoom drives both pinch support and the built-in controls, while the on-screen buttons
        // stay hidden in either case.
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        settings.setDisplayZoomControls(false);
        // Links open in this WebView, not in a browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }
}
