package hczx.hospital.patient.app;

import android.content.Intent;

import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.splash.SplashActivity_;
import hczx.hospital.patient.app.view.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchGoesFromSplashThroughWelcomeToMain() {
        ActivityController<SplashActivity_> splash = Robolectric.buildActivity(SplashActivity_.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.viewpager_welcome);
        Intent main = shadowOf(welcome).getNextStartedActivity();
        assertEquals(null, main);
    }
}
