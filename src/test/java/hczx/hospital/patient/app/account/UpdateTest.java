/*
 * A Robolectric test that Main shows the server's update prompt with its release notes and, when
 * the prompt is accepted, queues one download whose address ends with the download page path.
 */
package hczx.hospital.patient.app.account;

import android.app.DownloadManager;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab asks the server for the latest version and offers the newer one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void newerServerVersionIsOfferedAndDownloaded() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // the update prompt, past the loading dialog of other requests
        AlertDialog dialog = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        assertEquals("1. 优化挂号流程\n2. 修复已知问题",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Accepting the prompt is expected to hand exactly one request to the system
        // DownloadManager.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.settle();
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        String uri = shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString();
        // The URI is passed as the failure message so that a mismatch shows the full address.
        assertTrue(uri, uri.endsWith("/mv2/page/text?name=download"));
    }
}
