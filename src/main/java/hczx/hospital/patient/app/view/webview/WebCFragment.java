/*
 * Gives a WebView the shared settings from WebFragment.setUp and adds a WebChromeClient that
 * drives the progress bar and, optionally, the toolbar title. It does not extend WebFragment, so
 * it uses its own layout with a progress bar and takes extra arguments. initViews only configures
 * the view; loading is done elsewhere.
 */
package hczx.hospital.patient.app.view.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.view.web.WebFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

/**
 * A WebView with a loading bar. Subclasses (WebviewFragment, OfficeInfoFragment) load url, html or
 * a POST of param themselves; this class prepares the WebView, shows the loading progress and, with
 * needHtmlTitle, puts the page's title in the toolbar.
 */
@EFragment(R.layout.fragment_webview)
public class WebCFragment extends BaseFragment {

    /**
     * Address to load, and the POST target when param is set.
     */
    @FragmentArg
    protected String url;

    /**
     * Inline page content, used instead of url when set.
     */
    @FragmentArg
    protected String html;

    /**
     * Body sent with url as a POST.
     */
    @FragmentArg
    protected String param;

    /**
     * When true, each title the page reports replaces the toolbar title.
     */
    @FragmentArg
    protected boolean needHtmlTitle;

    /**
     * Handed to setUp to turn pinch zoom on or off.
     */
    @FragmentArg
    protected boolean zoom;

    @ViewById(R.id.webview)
    protected WebView webview;

    @ViewById(R.id.progressBar)
    protected ProgressBar progressBar;

    @AfterViews
    protected void initViews() {
        WebFragment.setUp(webview, zoom);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // A null bar just skips the update.
                if (progressBar == null) {
                    return;
                }
                progressBar.setProgress(newProgress);
                // Visible while loading and hidden at 100: progress 45 shows the bar at 45, and
                // 100 hides it.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Without needHtmlTitle, or with a null mActivity, the toolbar keeps its title.
                if (needHtmlTitle && mActivity != null) {
                    mActivity.setToolbarTitle(title);
                }
            }
        });
    }
}
