package hczx.hospital.patient.app.view.webview;

import android.text.TextUtils;
import android.webkit.WebSettings;

import hczx.hospital.patient.app.R;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.apache.http.util.EncodingUtils;

@EFragment(R.layout.fragment_webview)
@OptionsMenu(R.menu.menu_close)
public class WebviewFragment extends WebCFragment implements WebviewContract.View {

    WebviewContract.Presenter mPresenter;

    @OptionsItem(R.id.action_close)
    void close() {
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must already be set here; the activity sets it through the presenter's
        // constructor.
        mPresenter.start();
        // Inline html wins over url. A null base URL leaves relative links in it without a base.
        // Content is loaded only when the webview has no page yet.
        if (webview.getUrl() != null) {
            // Keep the current page and its state.
        } else if (!TextUtils.isEmpty(html)) {
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            // Use a cached copy when one exists, otherwise the network.
            webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // With param, the url is sent as POST with param as a UTF-8 body; otherwise it is a
            // plain GET.
            if (param != null) {
                webview.postUrl(url, EncodingUtils.getBytes(param, "utf-8"));
            } else {
                webview.loadUrl(url);
            }
        }

    }

    /**
     * Finishes the activity only when the page has no history to go back to.
     */
    public void back() {
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(WebviewContract.Presenter presenter) {
        mPresenter = presenter;
    }
}
