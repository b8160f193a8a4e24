/*
 * Makes two short checks. The news screen's list holds one item right after setup, with no login
 * or wait. After login, the Me tab's Wi-Fi entry starts the Wi-Fi screen, whose password label is
 * filled asynchronously with the value from the server.
 */
package hczx.hospital.patient.app.guide;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.MainActivity;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.newsinfor.NewsInforActivity_;
import hczx.hospital.patient.app.view.wifi.WifiActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Hospital news, the Wi-Fi password (Me tab). */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void newsListsWhatTheScreenBuilds() {
        NewsInforActivity_ news = Robolectric.buildActivity(NewsInforActivity_.class).setup().get();
        // The count is read immediately after setup, so this list must be filled synchronously.
        assertEquals(1, Rows.count((RecyclerView) news.findViewById(R.id.news_recycle)));
    }

    @Test
    public void wifiPasswordComesFromTheServer() {
        Session.login();
        Intent intent = MainActivity_.intent(RuntimeEnvironment.getApplication()).selectTabIndex(MainActivity.USER).get();
        MainActivity main = Robolectric.buildActivity(MainActivity_.class, intent).setup().get();
        Wait.settle();
        main.findViewById(R.id.layout_my_wifi).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiActivity_.class.getName(), next.getComponent().getClassName());
        WifiActivity_ wifi = Robolectric.buildActivity(WifiActivity_.class, next).setup().get();
        TextView password = wifi.findViewById(R.id.password_tv);
        // Polls until the label matches, because the server's answer arrives after setup.
        Wait.until(() -> "hospital2024".equals(password.getText().toString()));
    }
}
