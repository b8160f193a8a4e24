/*
 * Opens the main activity on the Guide tab and clicks its four entries. The overview entry starts
 * a web page, and the test also fetches that page's URL over HTTP to check that the server serves
 * the hospital's introduction. Office introduction and map start their activities directly. The
 * doctor entry is gated by login: it starts the login screen first and the directory after
 * Session.login.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.doctor.DoctorActivity_;
import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.map.MapActivity_;
import hczx.hospital.patient.app.view.officeintro.OfficeIntroActivity_;
import hczx.hospital.patient.app.view.web.WebActivity;

import java.io.IOException;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Guide tab's four entries; the overview page shows the hospital. */
@RunWith(RobolectricTestRunner.class)
public class GuideTabTest {

    /**
     * Selects the GUIDE tab through the intent and settles, so the tab's views exist before any
     * click.
     */
    private static MainActivity guideTab() {
        Intent intent = MainActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication())
                .selectTabIndex(MainActivity.GUIDE).get();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        Wait.settle();
        return main;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the start after
     * the previous one; it returns null when nothing started.
     */
    private static String next(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void overviewOpensTheServersPageAndEntriesOpenTheirScreens() throws IOException {
        MainActivity main = guideTab();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.title_hospital_overview).performClick();
        // The overview page starts asynchronously, so the test polls with peek before consuming.
        Wait.until(() -> shadow.peekNextStartedActivity() != null);
        Intent web = shadow.getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The URL is passed as the failure message, so a mismatch shows the actual address.
        assertTrue(web.getStringExtra(WebActivity.KEY_URL), web.getStringExtra(WebActivity.KEY_URL).contains("/page/guide?type=1"));
        // This is a real HTTP read through URL.openStream. The "\\A" delimiter makes next return
        // the whole body as one token, and try-with-resources closes the stream.
        try (Scanner page = new Scanner(new URL(web.getStringExtra(WebActivity.KEY_URL)).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h2>示范人民医院</h2><p>示范人民医院是一所集医疗、教学、科研于一体的综合性医院。</p><p>示范市健康路1号</p>"));
        }

        main.findViewById(R.id.title_office_introduction).performClick();
        assertEquals(OfficeIntroActivity_.class.getName(), next(main));
        main.findViewById(R.id.title_map).performClick();
        assertEquals(MapActivity_.class.getName(), next(main));
    }

    @Test
    public void doctorDirectoryNeedsLogin() {
        MainActivity main = guideTab();
        // Without a session the entry starts the login screen instead of the directory.
        main.findViewById(R.id.title_doctor_introduction).performClick();
        assertEquals(LoginActivity_.class.getName(), next(main));

        // The same activity instance is reused, so the login state must be read at click time, not
        // when the tab was built.
        Session.login();
        main.findViewById(R.id.title_doctor_introduction).performClick();
        assertEquals(DoctorActivity_.class.getName(), next(main));
    }
}
