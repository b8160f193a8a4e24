/*
 * Test helpers that drive the IM chat screens in Robolectric by working on their view trees. find
 * walks a tree depth first and text builds on it to match a TextView's exact text. chat starts
 * ChattingFragment as an activity with a "targetId" extra. send types into the first EditText and
 * clicks the button labelled "发送". row lays out a ListView so that its rows exist, then searches
 * them, and tap clicks one of them. Each action ends with Wait.settle, so callers see the screen
 * only after it.
 */
package hczx.hospital.patient.app.notices;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.im.ChattingFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Predicate;

/** The IM kit's screens as a user sees them: the chat window and the conversation lists. */
final class Im {

    private Im() {
    }

    /** The first view under root (depth first) of the type that passes the test, or null. */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // The root is tested before its children (pre-order), so a matching ViewGroup is returned
        // without looking inside it.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first hit at any depth wins; a tree
            // with no match yields null.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The TextView under root showing the text, or null. */
    static TextView text(View root, String text) {
        // The whole text must be equal after toString, so a TextView showing more than the given
        // text, or only part of it, does not match.
        return find(root, TextView.class, v -> text.equals(v.getText().toString()));
    }

    /** Opens the chat window with the user, as the app's callers start it. */
    static ChattingFragment chat(String targetId) {
        // ChattingFragment is started as an activity, and the chat partner goes in the "targetId"
        // extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChattingFragment.class).putExtra("targetId", targetId);
        ChattingFragment chat = Robolectric.buildActivity(ChattingFragment.class, intent).setup().get();
        Wait.settle();
        return chat;
    }

    /** Types the text into the chat window and sends it. */
    static void send(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        // The first EditText in depth-first order is taken as the message box, because the
        // predicate accepts any EditText.
        find(root, EditText.class, v -> true).setText(text);
        // contentEquals compares the label's characters, so a styled CharSequence label still
        // matches "发送".
        find(root, Button.class, v -> "发送".contentEquals(v.getText())).performClick();
        Wait.settle();
    }

    /** Taps the row of the list. */
    static void tap(ListView list, View row) {
        // The adapter position and id are worked out from the row, so the list's item-click
        // listener gets the same arguments a real tap would give it.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Wait.settle();
    }

    /** The row of the list (laid out) whose texts include the text, or null. */
    static View row(ListView list, String text) {
        // The list is measured and laid out at an exact 1080×1920 size so that its child rows are
        // created. Only rows that fit inside those 1920 pixels exist, so a row further down is not
        // found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each child row is searched with text, so the row must contain a TextView whose whole
            // text equals the given text.
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
