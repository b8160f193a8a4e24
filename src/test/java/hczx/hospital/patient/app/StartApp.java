/*
 * Drives the app from its splash through welcome to main under Robolectric, with native graphics
 * so the last screen can be drawn to a real bitmap. Each step reads the intent the previous
 * activity started and builds that activity from it, so the order follows the app's own
 * navigation. show and collect print the texts of every visible TextView, and picture renders the
 * decor view to a PNG file.
 */
package hczx.hospital.patient.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import hospitalserver.HospitalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): not a test. Runs the program in its host as a user starts it,
 * against the server replacement (TestApp points the app's server setting at it): the launcher's
 * splash, the welcome pages, then the main screen. Prints each screen reached and the texts on it,
 * and writes a picture of the last one to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("server: " + HospitalServer.shared().rootUrl());
        // The splash class is loaded by name, and each next screen by the class name in its
        // intent, so the run follows whichever activity the app starts.
        Activity splash = Robolectric.buildActivity(Class.forName("hczx.hospital.patient.app.view.splash.SplashActivity_")
                .asSubclass(Activity.class)).setup().get();
        show(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ViewPager pages = welcome.findViewById(R.id.viewpager_welcome);
        // Each welcome page is selected without animation and settled before it is printed, so all
        // pages appear in order.
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            pages.setCurrentItem(i, false);
            Wait.settle();
            show(welcome);
        }
        // The image on the welcome screen opens the next screen; its started intent is taken the
        // same way as the splash's.
        welcome.findViewById(R.id.iamgeView).performClick();
        next = shadowOf(welcome).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // The Home tab's banner comes from the server.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.roll_view_pager)).getChildAt(0);
        // Waits for at least one banner item, since the adapter's count stays zero until the
        // banner answer has been applied.
        Wait.until(() -> banner.getAdapter().getCount() > 0);
        Wait.settle();
        show(main);
        picture(main, new File("target/start.png"));
    }

    private static void show(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("  texts: " + texts);
    }

    private static void collect(View view, List<String> texts) {
        // Hidden or gone views and everything under them are skipped, so only texts a user could
        // see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void picture(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target when it is missing; if it still cannot be made, FileOutputStream fails on
        // its own.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + file.getAbsolutePath());
    }
}
