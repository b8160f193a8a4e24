/*
 * Exercises the registration list screen: keyword search, the status filter, switching patients,
 * opening a row, long-press delete and the refresh menu. Each test seeds the server through
 * Members with registrations in different states on one or two cards, then opens the list and
 * waits on the RecyclerView adapter's item count, since results arrive only after the screen loads
 * them. search and Rows.choose are the two ways the tests change the query, and each change is
 * followed by a wait for the expected row count before anything is read.
 */
package hczx.hospital.patient.app.registration;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.registrationinfo.RegistrationInfoActivity_;
import hczx.hospital.patient.app.view.registrationlist.RegistrationListActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationListTest {

    static RegistrationListActivity_ open() {
        // needBackToMainUser(false) is the only extra; setup runs the activity to resumed before
        // it is returned.
        Intent intent = RegistrationListActivity_.intent(RuntimeEnvironment.getApplication()).needBackToMainUser(false).get();
        return Robolectric.buildActivity(RegistrationListActivity_.class, intent).setup().get();
    }

    /**
     * Types the keyword, taps search and blocks until the adapter reports exactly rows items; an
     * empty keyword brings back every registration of the patient shown.
     */
    static void search(RegistrationListActivity_ activity, String keyword, int rows) {
        ((EditText) activity.findViewById(R.id.search_registration_et)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
        RecyclerView list = activity.findViewById(R.id.search_recycler_view);
        // The adapter can still be null before the first result arrives, hence the null check
        // ahead of the count.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    @Test
    public void searchFilterAndPatientSwitchNarrowTheListAndARowOpensItsDetail() {
        Members.patient("吴一");
        String own = Members.ownCard();
        // Binding a relative's card gives the patient switcher a second entry.
        Members.post("/mem/mycard/save", "{\"cardNo\":\"100200301\",\"cardName\":\"李梅\",\"relation\":\"母亲\"}");
        Members.register("d01", 1, "1", own);
        Members.pay(Members.register("d04", 2, "2", own));
        JsonObject cancelled = Members.register("d02", 1, "1", own);
        // Cancelling by the payId from the booking response leaves one registration in the
        // cancelled state.
        Members.post("/exam/reg/my/cancel", "{\"payId\":\"" + cancelled.get("payId").getAsString() + "\"}");
        JsonObject mother = Members.register("d05", 3, "2", "100200301");

        RegistrationListActivity_ activity = open();
        // Four rows are expected: the own card's open, paid and cancelled registrations plus the
        // relative's one.
        RecyclerView list = activity.findViewById(R.id.search_recycler_view);
        // first all cards' registrations; later searches are for the patient shown, the default card's
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The switcher starts on the member's own card.
        assertEquals("吴一", Rows.text(activity, R.id.btn_switching_between_patients));

        // Only the paid booking with doctor d04 is in 儿科, so one row with its doctor remains.
        search(activity, "儿科", 1);
        assertEquals("刘芳", Rows.text(Rows.row(list, 0), R.id.tv_doctor_name));
        // An empty keyword now gives three rows, the own card's only, because searches cover just
        // the patient shown.
        search(activity, "", 3);

        activity.findViewById(R.id.btn_sort).performClick();
        // The fourth filter entry, which the button then labels 已取消, leaves only the cancelled
        // registration.
        Rows.choose(3);
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已取消", Rows.text(activity, R.id.btn_sort));
        assertEquals("李秀英", Rows.text(Rows.row(list, 0), R.id.tv_doctor_name));
        activity.findViewById(R.id.btn_sort).performClick();
        // Resetting to the first entry clears the filter, so the count after switching patients
        // counts all of the relative's registrations.
        Rows.choose(0);

        activity.findViewById(R.id.btn_switching_between_patients).performClick();
        // The second card is the relative's, whose single registration with d05 is then listed.
        Rows.choose(1);
        Wait.until(() -> list.getAdapter().getItemCount() == 1 && "赵强".equals(Rows.text(Rows.row(list, 0), R.id.tv_doctor_name)));
        assertEquals("李梅", Rows.text(activity, R.id.btn_switching_between_patients));

        Rows.row(list, 0).performClick();
        // Tapping a row starts the detail screen with that row's regId.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationInfoActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(mother.get("regId").getAsString(), detail.getStringExtra("regId"));
    }

    @Test
    public void longPressDeletesAnEndedRegistrationButNotAnOpenOne() {
        Members.patient("郑二");
        String own = Members.ownCard();
        // Cancelled straight away, so this older registration is the one that may be deleted.
        JsonObject cancelled = Members.register("d02", 2, "1", own);
        Members.post("/exam/reg/my/cancel", "{\"payId\":\"" + cancelled.get("payId").getAsString() + "\"}");
        Members.register("d01", 2, "1", own);

        RegistrationListActivity_ activity = open();
        RecyclerView list = activity.findViewById(R.id.search_recycler_view);
        // Two rows: the open registration and the cancelled one.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // newest first: the open registration with 王建国, then the cancelled one
        Rows.row(list, 0).performLongClick();
        ((AlertDialog) Wait.dialog(d -> d instanceof AlertDialog)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The open registration is refused with this message; the dialog is dismissed before the
        // next long press.
        Wait.dialog("只能删除已取消、已过期或已退费的挂号").dismiss();

        // Row 1 is the cancelled registration; deleting it drops the list and the server's list to
        // one each.
        Rows.row(list, 1).performLongClick();
        ((AlertDialog) Wait.dialog(d -> d instanceof AlertDialog)).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Members.get("/exam/reg/my/list").getAsJsonArray("regs").size());

        // The refresh menu item reloads and shows the reg_refresh toast.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        Wait.until(() -> RuntimeEnvironment.getApplication().getString(R.string.reg_refresh).equals(ShadowToast.getTextOfLatestToast()));
    }
}
