/*
 * Robolectric tests of the About screen against the shared HospitalServer. Its document buttons
 * start WebviewActivity_ with a title and url, and seven taps on the logo open SettingIpActivity_,
 * where a changed port reaches the next request's url. about builds a fresh screen; document
 * clicks a button and returns the started intent.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.repository.ExamDataRepository_;
import hczx.hospital.patient.app.data.repository.IntroduceRepository_;
import hczx.hospital.patient.app.data.repository.MemberDataRepository_;
import hczx.hospital.patient.app.util.IPUtils;
import hczx.hospital.patient.app.view.about.AboutActivity_;
import hczx.hospital.patient.app.view.ip.SettingIpActivity_;
import hczx.hospital.patient.app.view.rule.RuleActivity_;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;
import hospitalserver.HospitalServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About and its documents, the hidden server setting, the registration terms page. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    private static AboutActivity_ about() {
        return Robolectric.buildActivity(AboutActivity_.class).setup().get();
    }

    private static Intent document(AboutActivity_ activity, int button) {
        activity.findViewById(button).performClick();
        // The start is waited for, which covers a start that happens after posted work; peek
        // leaves the intent in place for the get that follows.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity_.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aboutShowsVersionAndOpensItsDocuments() {
        AboutActivity_ activity = about();
        assertEquals("版本:1.0_1", ((TextView) activity.findViewById(R.id.tv_version_code)).getText().toString());
        Intent service = document(activity, R.id.btn_service);
        assertEquals("服务协议", service.getStringExtra("title"));
        // Only the url's end is checked; its start is the server root, which the seven-tap test
        // changes.
        assertTrue(service.getStringExtra("url").endsWith("text?name=agreement"));
        assertEquals("隐私政策", document(activity, R.id.btn_pol).getStringExtra("title"));
        assertEquals("应用权限", document(activity, R.id.btn_permiss).getStringExtra("title"));
    }

    @Test
    public void sevenLogoTapsOpenServerSettingUsedByNextRequest() {
        // A second server, started apart from the shared one, so urls built from the changed
        // setting can be told apart.
        HospitalServer other = new HospitalServer().start(0);
        try {
            AboutActivity_ activity = about();
            for (int i = 0; i < 6; i++) {
                activity.findViewById(R.id.logo).performClick();
            }
            // Six taps are not enough: nothing has started yet.
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            activity.findViewById(R.id.logo).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SettingIpActivity_.class.getName(), intent.getComponent().getClassName());

            SettingIpActivity_ ip = Robolectric.buildActivity(SettingIpActivity_.class, intent).setup().get();
            EditText port = ip.findViewById(R.id.et_port);
            assertEquals("127.0.0.1", ((EditText) ip.findViewById(R.id.et_ip)).getText().toString());
            assertEquals(String.valueOf(HospitalServer.shared().port()), port.getText().toString());
            // Only the port is changed; the ip field already holds the loopback address that
            // TestApp saved.
            port.setText(String.valueOf(other.port()));
            ip.findViewById(R.id.bt_setip).performClick();
            assertEquals("IP修改成功", ShadowToast.getTextOfLatestToast());
            assertTrue(ip.isFinishing());
            assertEquals(String.valueOf(other.port()), IPUtils.getInstance().getPort());

            // A new About screen builds its document url from the changed setting, so the url must
            // begin with the other server's root.
            String url = document(about(), R.id.btn_service).getStringExtra("url");
            assertTrue(url, url.startsWith(other.rootUrl()));
        } finally {
            // The shared port and every repository's root url are set back, so later tests in this
            // class loader talk to the shared server again; the other server is stopped last.
            String root = HospitalServer.shared().rootUrl();
            IPUtils.getInstance().setPort(String.valueOf(HospitalServer.shared().port()));
            MemberDataRepository_.getInstance_(RuntimeEnvironment.getApplication()).setRootUrl(root);
            IntroduceRepository_.getInstance_(RuntimeEnvironment.getApplication()).setRootUrl(root);
            ExamDataRepository_.getInstance_(RuntimeEnvironment.getApplication()).setRootUrl(root);
            other.stop();
        }
    }

    @Test
    public void registrationTermsPageOpensAtTheSetServer() throws IOException {
        RuleActivity_ activity = Robolectric.buildActivity(RuleActivity_.class).setup().get();
        assertEquals(activity.getString(R.string.registerTile),
                ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = activity.findViewById(R.id.web_rule);
        // The expected url is built by hand from the shared server's port, so a page opened at any
        // other address fails the equality.
        String page = "http://127.0.0.1:" + HospitalServer.shared().port() + "/app_fxey_zcxy.html?dev=Sp";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The same url is also fetched directly, to prove the server serves a page containing
        // 注册协议.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("注册协议"));
        }
    }
}
