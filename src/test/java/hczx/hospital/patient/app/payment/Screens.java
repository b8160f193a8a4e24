/*
 * Keeps a stack of Robolectric activity controllers in the static list OPEN, shared by every call.
 * Opening a screen pauses the one below it, back() destroys the top and resumes the next, and
 * closeAll() unwinds everything newest first. Because the list is static, a test class must call
 * closeAll() after each test, or its screens would carry into later tests. The other helpers
 * search view trees for exact text, click the nearest clickable ancestor, and press alert buttons
 * or popup rows, idling the main looper where a handler must run.
 */
package hczx.hospital.patient.app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Opens screens as the app's callers do and closes them after each test (a resumed screen left behind would keep
 * its presenter receiving later tests' answers), and finds shown text.
 */
final class Screens {

    /**
     * Controllers are kept in opening order: the last entry is the resumed top screen, and every
     * other entry is paused.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Screens() {
    }

    /** Opens the screen on top of the test's others, which pause as they do under a new screen. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Pausing the previous top first follows Android's order, where the old screen pauses
        // before the new one is created and resumed.
        if (!OPEN.isEmpty()) {
            OPEN.get(OPEN.size() - 1).pause();
        }
        // setup() takes the new screen through create, start and resume, so it becomes the resumed
        // top; the one-argument overload passes a null intent through.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The top screen pauses a while, as under a system prompt, and resumes. */
    static void pauseAndResume() {
        // Needs at least one open screen; Wait.settle() between the pause and the resume lets work
        // posted while paused run first.
        OPEN.get(OPEN.size() - 1).pause();
        Wait.settle();
        OPEN.get(OPEN.size() - 1).resume();
    }

    /** Leaves the top screen: it is destroyed and the one under it resumes. */
    static void back() {
        // remove returns the controller, so it can be paused, stopped and destroyed in one chain;
        // a screen must remain underneath to resume.
        OPEN.remove(OPEN.size() - 1).pause().stop().destroy();
        OPEN.get(OPEN.size() - 1).resume();
    }

    /** Pauses and destroys what the test opened, newest first. */
    static void closeAll() {
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            // Only the newest screen is resumed, so it alone needs pausing; open() already paused
            // the ones below it.
            if (i == OPEN.size() - 1) {
                OPEN.get(i).pause();
            }
            OPEN.get(i).stop().destroy();
        }
        // Clearing the list lets the next test start with no screens.
        OPEN.clear();
    }

    /** Whether a dialog on screen shows this text. */
    static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that were shown once, so isShowing filters out the
            // ones already dismissed.
            if (dialog.isShowing() && text(dialog.getWindow().getDecorView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE...) of the showing alert dialog shown last and lets its handler run. */
    static void press(int which) {
        Dialog dialog = Wait.dialog(d -> d instanceof android.support.v7.app.AlertDialog || d instanceof android.app.AlertDialog);
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling the main looper runs the work the click handler posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the latest popup list (SortPop) that shows this text. */
    static void pick(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = pop.getContentView();
        // No window lays the popup content out here, so it is measured at a fixed width of 480
        // with unbounded height, then laid out to that size so its rows exist as children that can
        // be searched.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        click(text(content, text));
    }

    /** Clicks the view or the nearest of its parents that takes clicks. */
    static void click(View view) {
        // Walks up the parents until one has a click listener, because a row often puts its
        // listener on the container rather than on the label.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first TextView (or button) whose text is exactly this, or null. */
    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    static TextView text(View view, String text) {
        // The match is exact on the full text, and the search is depth-first, so the first match
        // in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
