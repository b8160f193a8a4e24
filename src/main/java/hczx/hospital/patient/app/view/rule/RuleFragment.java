/*
 * Shows the terms page in a WebView that is loaded from the configured server each time the
 * fragment resumes. initViews sets up the WebView and installs the page and chrome clients.
 * RulePresenterImpl sets the presenter before resume, and the fragment starts and stops it with
 * its own lifecycle. A link that asks for a new window opens in an external app, and closing a
 * window steps back or finishes the activity. The WebView is destroyed only after a delay past the
 * zoom-controls timeout.
 */
package hczx.hospital.patient.app.view.rule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.base.BaseFragment;
import hczx.hospital.patient.app.util.IPUtils;

import java.io.ByteArrayInputStream;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frament_rule)
public class RuleFragment extends BaseFragment implements RuleContract.View {

    @ViewById(R.id.web_rule)
    WebView mWeb;

    private RuleContract.Presenter mPresenter;

    @AfterViews
    void initViews() {
        // All settings are skipped when getSettings gives null, but the clients further down are
        // installed either way.
        if (null != mWeb.getSettings()) {
            mWeb.getSettings().setJavaScriptEnabled(true);
            mWeb.getSettings().setDisplayZoomControls(false);
            mWeb.getSettings().setAppCacheEnabled(true);
            mWeb.getSettings().setAllowFileAccess(false);
            mWeb.getSettings().setSupportMultipleWindows(true);
            mWeb.getSettings().setMediaPlaybackRequiresUserGesture(true);
            mWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
            mWeb.setVisibility(View.VISIBLE);
            mWeb.getSettings().setUseWideViewPort(true);
            mWeb.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // This overrides the true set a few lines up, so media can play without a tap.
            mWeb.getSettings().setMediaPlaybackRequiresUserGesture(false);
            // Turns on zoom and repeats the wide-viewport, plugin and visibility settings already
            // made above.
            setupZoom(true);
        }

        mWeb.setWebViewClient(getWebViewClient());
        mWeb.setWebChromeClient(getWebChromeClient());
    }

    /** The terms page, at the server the app's own setting (view/ip) points at. */
    private String rulePage() {
        return IPUtils.getInstance().getServer() + "/app_fxey_zcxy.html?dev=Sp";
    }

    /**
     * Applies the one flag to zoom support, the built-in controls and the wide viewport, while the
     * plugin state and visibility are set whatever the flag is.
     */
    private void setupZoom(boolean zoom) {
        mWeb.getSettings().setSupportZoom(zoom);
        mWeb.getSettings().setBuiltInZoomControls(zoom);
        mWeb.getSettings().setSupportZoom(zoom);
        mWeb.getSettings().setUseWideViewPort(zoom);
        mWeb.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWeb.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter must already be set, or this call throws. The page is fetched again on every
        // resume.
        mPresenter.start();
        mWeb.loadUrl(rulePage());
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stop();
    }

    @Override
    public void onDestroyView() {
        if (null != mWeb) {
            // Release the WebView only after the zoom controls have timed out
            final WebView web = mWeb;
            // The Handler binds to the calling thread's looper, so the cleanup runs on the main
            // thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                if (null != web) {
                    web.stopLoading();
                    web.getSettings().setBuiltInZoomControls(false);
                    web.setWebViewClient(null);
                    web.setWebChromeClient(null);
                    unregisterForContextMenu(web);
                    web.clearView();
                    web.destroy();
                    // The field is cleared only if it still holds this view, so a WebView injected
                    // for a newer view hierarchy in the meantime is kept.
                    if (mWeb == web) {
                        mWeb = null;
                    }
                }
            }, ViewConfiguration.getZoomControlsTimeout() + 1000);
        }

        // super runs at once, so the WebView outlives the fragment's view until the delayed task
        // fires.
        super.onDestroyView();
    }


    /**
     * Returning false lets the WebView load every link itself; a subclass can override this to
     * take over navigation.
     */
    protected boolean isShouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }


    protected WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return isShouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A page with a certificate error is never shown.
                handler.cancel(); // 取消加载页面
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The check uses the terms page address, not the requested one. With the base
                // method returning false, every request goes to the default loader; an override
                // returning true would answer every request with an empty HTML page.
                if (isShouldOverrideUrlLoading(view, rulePage())) {
                    return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream("".getBytes()));
                } else {
                    return super.shouldInterceptRequest(view, request);
                }
            }
        };
    }



    protected WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // The hit test gives the link under the touch; with no link the extra is null and
                // nothing is opened.
                WebView.HitTestResult result = view.getHitTestResult();
                String data = result.getExtra();
                if (null == data) {
                    return false;
                }
                Context context = view.getContext();
                // Clearing component and selector leaves the intent implicit, so it resolves only
                // through its action, data and browsable category.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setComponent(null);
                browserIntent.setSelector(null);
                context.startActivity(browserIntent);
                // Returning false tells the WebView that no new window was made, so the page stays
                // as it is.
                return false;

            }

            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // Steps back through the WebView history while there is any, and finishes the host
                // activity only when there is nothing to go back to.
                if (mWeb.canGoBack()) {
                    mWeb.goBack();
                } else {
                    mActivity.finish();
                }
            }
        };
    }

    @Override
    public void setPresenter(RuleContract.Presenter presenter) {
        // The RulePresenterImpl constructor calls this, and it is the only place mPresenter is
        // set.
        mPresenter = presenter;
    }
}
