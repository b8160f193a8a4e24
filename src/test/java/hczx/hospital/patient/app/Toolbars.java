/*
 * Test helper that finds a toolbar menu item by its title among the visible items and clicks it
 * through the shadow activity.
 */
package hczx.hospital.patient.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A screen's toolbar items as a person sees them. */
public final class Toolbars {

    private Toolbars() {
    }

    /** Clicks the one visible toolbar item titled {@code title}; fails where none or more than one shows. */
    public static void clickOnly(Activity activity, String title) {
        // Settles first, so a menu rebuilt by pending work is the one searched.
        Wait.settle();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        MenuItem only = null;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // contentEquals compares the String with the item's CharSequence title, which need not
            // be a String; hidden items never match.
            if (item.isVisible() && title.contentEquals(item.getTitle())) {
                assertNull("a second " + title, only);
                only = item;
            }
        }
        assertNotNull("no " + title, only);
        shadowOf(activity).clickMenuItem(only.getItemId());
    }
}
