/*
 * End-to-end tests of the queue screens. Each starts with a fresh patient whose registration with
 * a doctor today is made and paid at the server through Members. paidToday, signLine and join
 * chain the steps a patient takes: pick today's serial number on the line assistant, open the
 * doctor's queue screen, then confirm on the confirm screen. lineInfo opens the detail of one
 * queue. Server state is read back through Members to check what each tap changed there, and the
 * UI's waiting counts are compared before and after other members or cancels change the line.
 */
package hczx.hospital.patient.app.registration;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.data.models.TodayMenCodeModel;
import hczx.hospital.patient.app.view.lineassistant.LineAssistantActivity_;
import hczx.hospital.patient.app.view.lineinfo.LineInfoActivity_;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hczx.hospital.patient.app.view.searchlinelist.SearchLineListActivity_;
import hczx.hospital.patient.app.view.signline.SignLineActivity_;
import hczx.hospital.patient.app.view.startlineinfo.StartLineInfoActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    /** A new patient with a paid registration with the doctor today; answers it (regId, payId...). */
    static JsonObject paidToday(String name, String doctorId, String noon) {
        // Members.patient logs the new patient in, so the register, pay and detail calls that
        // follow run as that patient. The answer is the registration detail, which includes
        // menCode, time and, once queued, queueId.
        Members.patient(name);
        JsonObject registered = Members.register(doctorId, 0, noon, Members.ownCard());
        Members.pay(registered);
        return Members.registration(registered.get("regId").getAsString());
    }

    static LineAssistantActivity_ assistant() {
        // Built without an intent, as the home button would open it; settle lets its first loads
        // finish.
        LineAssistantActivity_ activity = Robolectric.buildActivity(LineAssistantActivity_.class).setup().get();
        Wait.settle();
        return activity;
    }

    /** Home "排队": picks today's serial number and confirms; answers the queue screen it opens. */
    static SignLineActivity_ signLine() {
        LineAssistantActivity_ activity = assistant();
        activity.findViewById(R.id.sign_assistant_number_tv).performClick();
        // The number field opens a dialog listing today's serial numbers. Picking the first one
        // gives a fresh patient's single paid registration.
        ListView codes = codes();
        shadowOf(codes).performItemClick(0);
        activity.findViewById(R.id.sign_assistant_confirm_bt).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(SignLineActivity_.class, next).setup().get();
    }

    /** The serial numbers listed in the dialog that the number field opens. */
    private static ListView codes() {
        // Waits until a showing dialog's window holds a ListView anywhere in its tree, then
        // searches that same tree again to return the list.
        return find((ViewGroup) Wait.dialog(d -> find((ViewGroup) d.getWindow().getDecorView()) != null).getWindow().getDecorView());
    }

    private static ListView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            // A child group is searched twice, once to test it and once to return the result, so
            // the first ListView in depth-first order is the answer.
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) {
                return find((ViewGroup) child);
            }
        }
        return null;
    }

    /** Joins the queue from the queue screen through the confirm screen. */
    static StartLineInfoActivity_ join(SignLineActivity_ signLine) {
        signLine.findViewById(R.id.btn_queue).performClick();
        Intent next = shadowOf(signLine).getNextStartedActivity();
        StartLineInfoActivity_ activity = Robolectric.buildActivity(StartLineInfoActivity_.class, next).setup().get();
        activity.findViewById(R.id.confirm_line_btn).performClick();
        // Confirming raises a dialog, and its positive button is pressed to join the line.
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        return activity;
    }

    static LineInfoActivity_ lineInfo(String queueId) {
        Intent intent = LineInfoActivity_.intent(RuntimeEnvironment.getApplication()).queueId(queueId).get();
        LineInfoActivity_ activity = Robolectric.buildActivity(LineInfoActivity_.class, intent).setup().get();
        // The detail counts as loaded once the queue number is shown.
        Wait.until(() -> Rows.text(activity, R.id.queue_no_tv).length() > 0);
        return activity;
    }

    @Test
    public void todaysSerialNumberOpensTheDoctorsQueue() {
        JsonObject reg = paidToday("褚五", "d04", "1");
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        Wait.settle();
        main.findViewById(R.id.btn_queue).performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        LineAssistantActivity_ activity = Robolectric.buildActivity(LineAssistantActivity_.class, home).setup().get();
        Wait.settle();
        // Confirming before a number is chosen only shows a toast asking for one.
        activity.findViewById(R.id.sign_assistant_confirm_bt).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.choose_mencode_notice), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sign_assistant_number_tv).performClick();
        ListView codes = codes();
        // A patient with one paid registration today has exactly one serial number, and picking it
        // fills the field with that registration's menCode.
        assertEquals(1, codes.getAdapter().getCount());
        shadowOf(codes).performItemClick(0);
        assertEquals(reg.get("menCode").getAsString(), ((EditText) activity.findViewById(R.id.sign_assistant_number_tv)).getText().toString());
        activity.findViewById(R.id.sign_assistant_confirm_bt).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignLineActivity_.class.getName(), next.getComponent().getClassName());
        // The queue screen receives the chosen number's model, which is tied back to the
        // registration by regId.
        assertEquals(reg.get("regId").getAsString(), ((TodayMenCodeModel) next.getSerializableExtra("mMenCodeModel")).getRegId());

        shadowOf(activity).clickMenuItem(R.id.menu_item_my_line);
        assertEquals(SearchLineListActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutRegistrationTodayThereIsNoNumberToChoose() {
        Members.patient("卫六");
        LineAssistantActivity_ activity = assistant();
        activity.findViewById(R.id.sign_assistant_number_tv).performClick();
        // A patient with no registration today gets a toast instead of a number dialog.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.line_assistant_have_no_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void queueScreenShowsPatientAndTheWaitingBeforeThem() {
        paidToday("蒋七", "d05", "2");
        SignLineActivity_ activity = signLine();
        Wait.until(() -> Rows.text(activity, R.id.tv_doctor_name).equals("赵强"));
        assertEquals(activity.getString(R.string.sign_line_name_text, "蒋七"), Rows.text(activity, R.id.sign_line_name_tv));
        String waiting = Rows.text(activity, R.id.tv_wait_num);
        // The count is the text after the full-width colon. The wait allows ten minutes per
        // person, so 3 people ahead reads 30 minutes.
        int before = Integer.parseInt(waiting.substring(waiting.indexOf('：') + 1));
        assertEquals("预计等待：" + before * 10 + "分钟", Rows.text(activity, R.id.tv_wait_time));

        // someone else with 赵强 today joins the line
        Members.otherJoinsLine("d05", "2");
        // This patient has not joined yet, so after the refresh the other member's joining must
        // raise the count by one.
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        Wait.until(() -> Rows.text(activity, R.id.tv_wait_num).equals("前方候诊：" + (before + 1)));
    }

    @Test
    public void confirmingAddsThePatientToTheLineAndOpensMyQueues() {
        JsonObject reg = paidToday("韩九", "d04", "2");
        SignLineActivity_ signLine = signLine();
        Wait.until(() -> Rows.text(signLine, R.id.tv_doctor_name).equals("刘芳"));
        signLine.findViewById(R.id.btn_queue).performClick();
        Intent next = shadowOf(signLine).getNextStartedActivity();
        StartLineInfoActivity_ activity = Robolectric.buildActivity(StartLineInfoActivity_.class, next).setup().get();
        ListView rows = activity.findViewById(R.id.sign_line_info_list);
        // The confirm list's rows hold the department at 0, the doctor and title at 1 and the
        // registration's time at 3.
        assertEquals("儿科", Rows.text(rows.getAdapter().getView(0, null, rows), R.id.sign_line_info_content));
        assertEquals("刘芳  主治医师", Rows.text(rows.getAdapter().getView(1, null, rows), R.id.sign_line_info_content));
        assertEquals(reg.get("time").getAsString(), Rows.text(rows.getAdapter().getView(3, null, rows), R.id.sign_line_info_content));

        activity.findViewById(R.id.confirm_line_btn).performClick();
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        // Joining must open the patient's queue list and, at the server, put the registration into
        // a waiting queue with regSts 1.
        assertEquals(SearchLineListActivity_.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject queue = Members.get("/exam/queue/my/list").getAsJsonArray("queues").get(0).getAsJsonObject();
        assertEquals(reg.get("regId").getAsString(), queue.get("regId").getAsString());
        assertEquals("候诊中", queue.get("examStsName").getAsString());
        assertEquals("1", Members.registration(reg.get("regId").getAsString()).get("regSts").getAsString());
    }

    @Test
    public void myQueuesSearchOpenAndRemoveOnlyWhatHasLeftTheLine() {
        Members.patient("杨十");
        String card = Members.ownCard();
        // Both registrations are queued at the server directly, giving the list screen two entries
        // to start from.
        for (String doctor : new String[] {"d04", "d02"}) {
            JsonObject registered = Members.register(doctor, 0, "1", card);
            Members.pay(registered);
            Members.post("/exam/queue/confirm", "{\"regId\":\"" + registered.get("regId").getAsString() + "\"}");
        }
        Intent intent = SearchLineListActivity_.intent(RuntimeEnvironment.getApplication()).needBackToMainUser(false).get();
        SearchLineListActivity_ activity = Robolectric.buildActivity(SearchLineListActivity_.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.search_recycler_view);
        Wait.until(() -> list.getAdapter().getItemCount() == 2);

        ((EditText) activity.findViewById(R.id.search_line_et)).setText("儿科");
        activity.findViewById(R.id.search_iv).performClick();
        Wait.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("儿科", Rows.text(Rows.row(list, 0), R.id.search_list_item_clinic_tv));
        Rows.row(list, 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(LineInfoActivity_.class.getName(), detail.getComponent().getClassName());
        String queueId = detail.getStringExtra("queueId");

        // still in the line: the server refuses
        Rows.row(list, 0).performLongClick();
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        // The refusal arrives as a dialog with that text, and it must be dismissed before the next
        // long click.
        Wait.dialog("请先取消排队").dismiss();

        // Cancelling the queue at the server lets the second removal succeed.
        Members.post("/exam/queue/my/cancel", "{\"queueId\":\"" + queueId + "\"}");
        Rows.row(list, 0).performLongClick();
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        Wait.until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.remove_success), ShadowToast.getTextOfLatestToast());
        // The list, still filtered to 儿科, ends empty, while the server still keeps the d02 queue.
        assertEquals(1, Members.get("/exam/queue/my/list").getAsJsonArray("queues").size());
    }

    @Test
    public void detailCancelsQueuesAgainAndDeletes() {
        JsonObject reg = paidToday("朱一", "d04", "2");
        SignLineActivity_ signLine = signLine();
        join(signLine);
        // The queue id is read from the registration at the server, where join has set it.
        String queueId = Members.registration(reg.get("regId").getAsString()).get("queueId").getAsString();

        LineInfoActivity_ activity = lineInfo(queueId);
        assertEquals("候诊中", Rows.text(activity, R.id.tv_status));
        assertEquals("科室：儿科", Rows.text(activity, R.id.tv_office));
        // The expected count of people ahead comes from the server for this queue, so the screen
        // text can be checked against it.
        int ahead = Integer.parseInt(Members.get("/exam/queue/my/list?queueId=" + queueId)
                .getAsJsonArray("queues").get(0).getAsJsonObject().get("waitCnt").getAsString());
        assertEquals("候诊：" + activity.getString(R.string.line_people_unit_text, String.valueOf(ahead)), Rows.text(activity, R.id.tv_wait_num));
        // Delete stays hidden while the patient is still waiting.
        assertEquals(View.GONE, activity.findViewById(R.id.line_delete_btn).getVisibility());

        // the queue screen counts the patient's own place in the line until it is cancelled
        shadowOf(signLine).clickMenuItem(R.id.action_refresh);
        Wait.settle();
        // The count is read before cancelling, while it still includes the patient's own place.
        String waiting = Rows.text(signLine, R.id.tv_wait_num);
        activity.findViewById(R.id.line_cancel_btn).performClick();
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        Wait.until(activity::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        shadowOf(signLine).clickMenuItem(R.id.action_refresh);
        int count = Integer.parseInt(waiting.substring(waiting.indexOf('：') + 1));
        // After the refresh the count must drop by exactly the patient's own place.
        Wait.until(() -> Rows.text(signLine, R.id.tv_wait_num).equals("前方候诊：" + (count - 1)));

        LineInfoActivity_ cancelled = lineInfo(queueId);
        assertEquals("已取消", Rows.text(cancelled, R.id.tv_status));
        // A cancelled queue shows the rexam button instead of cancel.
        assertEquals(View.GONE, cancelled.findViewById(R.id.line_cancel_btn).getVisibility());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.btn_rexam).getVisibility());
        cancelled.findViewById(R.id.btn_rexam).performClick();
        // Queuing again creates a new queue on the same registration, so the registration's
        // queueId changes.
        Wait.until(() -> "排队成功".equals(ShadowToast.getTextOfLatestToast()) && Rows.text(cancelled, R.id.tv_status).equals("候诊中"));
        String again = Members.registration(reg.get("regId").getAsString()).get("queueId").getAsString();
        assertFalse(queueId.equals(again));

        // The old, cancelled queue can now be deleted, after which the server lists only the new
        // queue.
        LineInfoActivity_ old = lineInfo(queueId);
        old.findViewById(R.id.line_delete_btn).performClick();
        RegistrationInfoTest.answer(AlertDialog.BUTTON_POSITIVE);
        Wait.until(old::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Members.get("/exam/queue/my/list").getAsJsonArray("queues").size());
    }
}
