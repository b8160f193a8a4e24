/*
 * Robolectric tests of the launch path. Splash starts WelcomeActivity and finishes; the welcome
 * pager has three pages, and a tap on its last page opens main; a saved flag skips welcome; main's
 * bottom bar switches the toolbar title. Each test reads started intents from the shadow activity
 * rather than running them, and Wait lets server calls and posted work finish.
 */
package hczx.hospital.patient.app;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;

import hczx.hospital.patient.app.view.login.LoginActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.splash.SplashActivity_;
import hczx.hospital.patient.app.view.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: splash, welcome pages, the main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchGoesFromSplashThroughTheWelcomePagesToMain() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each intent is read once per
        // step.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pages = welcome.findViewById(R.id.viewpager_welcome);
        assertEquals(3, pages.getAdapter().getCount());
        // Nothing starts on its own while the pages are shown; the screen waits for the tap.
        assertEquals(null, shadowOf(welcome).getNextStartedActivity());
        // The tap is made on the third and last page, index 2.
        pages.setCurrentItem(2, false);
        Wait.settle();
        welcome.findViewById(R.id.iamgeView).performClick();
        assertEquals(MainActivity_.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightToMain() {
        // With flage saved as false in the filename preferences, WelcomeActivity starts main from
        // its own setup and finishes, as on a launch after the first.
        RuntimeEnvironment.getApplication().getSharedPreferences("filename", Context.MODE_PRIVATE)
                .edit().putBoolean("flage", false).commit();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity_.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainShowsTheHomeBannerFromTheServerAndEachTab() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        RollPagerView banner = main.findViewById(R.id.roll_view_pager);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        // Two banner items are expected from the server's answer; the count stays zero until it
        // arrives.
        Wait.until(() -> pager.getAdapter().getCount() == 2);
        TextView title = main.findViewById(R.id.toolbar_title);
        assertEquals("首页", title.getText().toString());

        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Bottom bar children by index: 1 for 导诊, 3 for 我的, 2 for messages. Each click is settled
        // before the title is read.
        bar.getChildAt(1).performClick();
        Wait.settle();
        assertEquals("导诊", title.getText().toString());
        bar.getChildAt(3).performClick();
        Wait.settle();
        assertEquals("我的", title.getText().toString());
        // While logged out, the 我的 tab shows its login layout.
        assertTrue(main.findViewById(R.id.layout_login).isShown());
        // Messages need a login: a logged-out user is sent back to the Home tab.
        bar.getChildAt(2).performClick();
        Wait.settle();
        assertEquals("首页", title.getText().toString());
    }

    @Test
    public void aLoginGatedTileSendsALoggedOutUserToLogin() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Wait.settle();
        main.findViewById(R.id.btn_register).performClick();
        // A logged-out tap on this tile both toasts 请登录 and starts LoginActivity_.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity_.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
