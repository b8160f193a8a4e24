/*
 * Starts the map activity and looks up its two fragments, hospital and office, each of which loads
 * a web view from the server. The test waits for both URLs, then checks that the hospital tab is
 * visible with its title. It clicks the bottom bar's second child and checks that visibility and
 * title swap, and that the close action finishes the activity. loaded reads the URL last given to
 * a fragment's web view through its Robolectric shadow.
 */
package hczx.hospital.patient.app.guide;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Toolbars;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.map.MapActivity_;
import hczx.hospital.patient.app.view.map.hospitalmap.HospitalMapFragment_;
import hczx.hospital.patient.app.view.map.officemap.OfficeMapFragment_;

import me.yokeyword.fragmentation.SupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hospital and office maps in MapActivity's two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    private static String loaded(SupportFragment fragment) {
        // getView must already be non-null, which holds once setup has created the fragment views.
        return shadowOf((WebView) fragment.getView().findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void tabsShowTheServersHospitalAndOfficeMaps() {
        MapActivity_ map = Robolectric.buildActivity(MapActivity_.class).setup().get();
        SupportFragment hospital = map.findFragment(HospitalMapFragment_.class);
        SupportFragment office = map.findFragment(OfficeMapFragment_.class);
        // Both loads are awaited, so the office fragment must load its page even while it is
        // hidden.
        Wait.until(() -> loaded(hospital) != null && loaded(office) != null);
        assertTrue(loaded(hospital), loaded(hospital).endsWith("/page/map?kind=hospital&type=1"));
        assertTrue(loaded(office), loaded(office).endsWith("/page/map?kind=office&type=1"));
        TextView title = map.findViewById(R.id.toolbar_title);
        assertEquals("医院地图", title.getText().toString());
        assertTrue(hospital.isSupportVisible());

        ((ViewGroup) map.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        Wait.settle();
        assertTrue(office.isSupportVisible());
        assertFalse(hospital.isSupportVisible());
        assertEquals("科室地图", title.getText().toString());
        // Closing from the toolbar must finish the activity, as the next assertion checks.
        Toolbars.clickOnly(map, "关闭");
        assertTrue(map.isFinishing());
    }
}
