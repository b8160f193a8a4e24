/*
 * Checks the web viewer activities against a page URL on the shared test server. WebviewActivity_
 * is built three ways. With a URL and title, back finishes it. With inline HTML, the content goes
 * through loadDataWithBaseURL and the toolbar is hidden. With a URL and title again, the close
 * action finishes it. WebActivity and OfficeInfoActivity_ show the same URL; OfficeInfoActivity_
 * derives its title from the passed name and offers a register menu item. web settles before
 * reading the shadow, so loads started after setup are recorded.
 */
package hczx.hospital.patient.app.guide;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Toolbars;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.officeintro.detail.OfficeInfoActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web viewers, the office info page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewerTest {

    /**
     * The URL is built once per class from the server root. Equality assertions then require each
     * activity to load it unchanged.
     */
    private static final String PAGE = HospitalServer.shared().rootUrl() + "/page/office?officeId=101&type=1";

    private static ShadowWebView web(Activity activity) {
        Wait.settle();
        return shadowOf((WebView) activity.findViewById(R.id.webview));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void webviewActivityShowsTheUrlOrHtmlItsCallerPasses() {
        WebviewActivity_ page = Robolectric.buildActivity(WebviewActivity_.class, WebviewActivity_
                .intent(RuntimeEnvironment.getApplication()).url(PAGE).title("检验报告").get()).setup().get();
        assertEquals(PAGE, web(page).getLastLoadedUrl());
        assertEquals("检验报告", title(page));
        // onBackPressedSupport is the fragmentation library's back handling; on this screen it
        // must finish the activity.
        page.onBackPressedSupport();
        assertTrue(page.isFinishing());

        WebviewActivity_ html = Robolectric.buildActivity(WebviewActivity_.class, WebviewActivity_
                .intent(RuntimeEnvironment.getApplication()).html("<p>须知</p>").get()).setup().get();
        // HTML passed in is loaded as data, not as a URL, and arrives in the web view unchanged.
        assertEquals("<p>须知</p>", web(html).getLastLoadDataWithBaseURL().data);
        // Without a title the toolbar is hidden.
        assertEquals(View.GONE, html.findViewById(R.id.toolbar).getVisibility());

        // A fresh instance is needed because the first one already finished.
        WebviewActivity_ closed = Robolectric.buildActivity(WebviewActivity_.class, WebviewActivity_
                .intent(RuntimeEnvironment.getApplication()).url(PAGE).title("检验报告").get()).setup().get();
        Toolbars.clickOnly(closed, "关闭");
        assertTrue(closed.isFinishing());
    }

    @Test
    public void webActivityAndOfficeInfoShowTheirPage() {
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                WebActivity.createIntent(RuntimeEnvironment.getApplication(), PAGE, "医院概况")).setup().get();
        assertEquals(PAGE, web(web).getLastLoadedUrl());
        assertEquals("医院概况", title(web));

        OfficeInfoActivity_ info = Robolectric.buildActivity(OfficeInfoActivity_.class, OfficeInfoActivity_
                .intent(RuntimeEnvironment.getApplication()).name("内科").url(PAGE).get()).setup().get();
        assertEquals(PAGE, web(info).getLastLoadedUrl());
        // The title is the passed name followed by a fixed suffix.
        assertEquals("内科科室介绍", title(info));
        assertNotNull(((Toolbar) info.findViewById(R.id.toolbar)).getMenu().findItem(R.id.examination_register));
    }
}
