/*
 * Checks the lab and imaging report pages reached from Home, the searchable report lists, scanning
 * a report code and the my image page. Page content is read by fetching the server's URLs directly
 * over HTTP. started and loadedUrl poll because screens start activities and load pages only after
 * server calls, and page reads a whole response body as UTF-8 text. Assertions on page text show
 * that the server returned the member's data, while assertions on intents show which screen and
 * address the app chose.
 */
package hczx.hospital.patient.app.records;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.myimage.MyImageActivity_;
import hczx.hospital.patient.app.view.report.ReportListActivity_;
import hczx.hospital.patient.app.view.scan.DoScanActivity_;
import hczx.hospital.patient.app.view.scan.ScanActivity;
import hczx.hospital.patient.app.view.web.WebActivity;
import hczx.hospital.patient.app.view.webview.WebviewActivity_;

import hospitalserver.HospitalServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lab and imaging reports from Home, the report lists, scanning a code and my image page. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Before
    public void login() {
        Session.login();
    }

    /** The next activity the activity started that is of the class (others it started are skipped). */
    static Intent started(Activity activity, Class<?> type) {
        // A one-element array lets the lambda store the match, since a captured local must be
        // effectively final.
        Intent[] found = new Intent[1];
        Wait.until(() -> {
            // Each poll takes the next started intent off the queue, so intents of other classes
            // are discarded for good.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && type.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static String page(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }

    static String loadedUrl(Activity activity) {
        WebView web = activity.findViewById(R.id.webview);
        // The web view loads only after the screen has its data, so the helper waits for a first
        // URL.
        Wait.until(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void homeReportTilesOpenTheServersReportPages() throws IOException {
        Activity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Lets Home's startup calls finish before its tiles are clicked.
        Wait.settle();
        main.findViewById(R.id.btn_ass_report).performClick();
        // Home may start other screens as well, and started skips past them to the report viewer.
        Intent lab = started(main, WebviewActivity_.class);
        assertEquals("检验报告", lab.getStringExtra("title"));
        // The page itself is fetched to show that the URL leads to the member's lab results.
        assertTrue(page(lab.getStringExtra("url")).contains("血常规"));

        main.findViewById(R.id.btn_ins_report).performClick();
        Intent imaging = started(main, WebviewActivity_.class);
        assertEquals("影像报告", imaging.getStringExtra("title"));
        Activity viewer = Robolectric.buildActivity(WebviewActivity_.class, imaging).setup().get();
        // The viewer loads exactly the URL it was given.
        assertEquals(imaging.getStringExtra("url"), loadedUrl(viewer));
        assertTrue(page(imaging.getStringExtra("url")).contains("胸部X线正位片"));
    }

    @Test
    public void reportListsSearchAsYouTypeAndOpenAReport() {
        Activity reports = Robolectric.buildActivity(ReportListActivity_.class).setup().get();
        RecyclerView check = reports.findViewById(R.id.search_recycler_view);
        // The check list starts with one report, and typing 血 empties it, which shows that search
        // applies as the text changes.
        Wait.until(() -> check.getAdapter().getItemCount() == 1);
        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("血");
        Wait.until(() -> check.getAdapter().getItemCount() == 0);

        // The other tab's list only exists after the switch, so the test waits for its view.
        reports.findViewById(R.id.pay_all_layout).performClick();
        Wait.until(() -> reports.findViewById(R.id.search_rv) != null);
        RecyclerView lab = reports.findViewById(R.id.search_rv);
        Wait.until(() -> lab.getAdapter().getItemCount() == 1);
        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("X线");
        // The same search field filters this list: X线 matches nothing here, while 血常 matches the
        // lab report.
        Wait.until(() -> lab.getAdapter().getItemCount() == 0);
        ((EditText) reports.findViewById(R.id.search_registration_et)).setText("血常");
        Wait.until(() -> lab.getAdapter().getItemCount() == 1);

        Ui.row(lab, R.id.tv_report, "血常规").performClick();
        Intent page = shadowOf(reports).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("血常规", page.getStringExtra(WebActivity.KEY_TITLE));
        // Opening a report uses WebActivity's own extra keys and a report page URL on the server.
        assertTrue(page.getStringExtra(WebActivity.KEY_URL).startsWith(HospitalServer.shared().rootUrl() + "/page/report?id="));
    }

    @Test
    public void scannedReportCodeOpensItsResultPage() throws IOException {
        // With type extra 1, a delivered code starts the lookup screen and the scanner finishes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("type", 1);
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        scanner.deliverScanResult("LB0001");
        Intent doScan = shadowOf(scanner).getNextStartedActivity();
        assertEquals(DoScanActivity_.class.getName(), doScan.getComponent().getClassName());
        assertTrue(scanner.isFinishing());

        Activity lookup = Robolectric.buildActivity(DoScanActivity_.class, doScan).setup().get();
        // The lookup asks the server about the code, starts the result page, then finishes.
        Intent result = started(lookup, WebviewActivity_.class);
        assertEquals("扫描结果", result.getStringExtra("title"));
        assertTrue(page(result.getStringExtra("url")).contains("白细胞"));
        assertTrue(lookup.isFinishing());
    }

    @Test
    public void unknownScannedCodeClosesTheLookupWithoutAPage() {
        Intent intent = DoScanActivity_.intent(RuntimeEnvironment.getApplication()).barCode("NOPE").get();
        Activity lookup = Robolectric.buildActivity(DoScanActivity_.class, intent).setup().get();
        // An unknown code makes the lookup finish without starting anything.
        Wait.until(lookup::isFinishing);
        assertNull(shadowOf(lookup).getNextStartedActivity());
    }

    @Test
    public void myImagePageListsTheMembersImagingReports() throws IOException {
        Activity image = Robolectric.buildActivity(MyImageActivity_.class).setup().get();
        String url = loadedUrl(image);
        // The my image screen loads a station page from the server for the member.
        assertTrue(url, url.startsWith(HospitalServer.shared().rootUrl() + "/page/station"));
        String page = page(url);
        // Only imaging reports appear: the imaging report's link is present and the lab report is
        // not.
        assertTrue(page, page.contains("<li><a href=\"report?id=RP0002\">胸部X线正位片</a>") && !page.contains("血常规"));
        assertTrue(page.contains("影像资料请到放射科自助机打印。"));
    }
}
