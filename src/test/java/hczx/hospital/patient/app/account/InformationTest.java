/*
 * Robolectric tests of the My information screen and its edit screen. save opens the editor from
 * the menu item, types the name and ID number, taps save, checks that the confirm dialog repeats
 * both values and confirms. The first test reads the seeded member's profile; the others log in a
 * member of their own, so an edit touches no other test's data.
 */
package hczx.hospital.patient.app.account;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.util.PrefUtils;
import hczx.hospital.patient.app.view.information.InformationAddActivity_;
import hczx.hospital.patient.app.view.myinformation.MyInformationActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** My information, completing the real name and ID number. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {

    private static String text(MyInformationActivity_ activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MyInformationActivity_ myInformation() {
        MyInformationActivity_ activity = Robolectric.buildActivity(MyInformationActivity_.class).setup().get();
        // Settles so work posted during setup has run before the screen is used.
        Wait.settle();
        return activity;
    }

    /** The edit screen as the My information menu opens it, with the ID number and name typed and saved. */
    private static InformationAddActivity_ save(String name, String idCardNo) {
        MyInformationActivity_ info = myInformation();
        shadowOf(info).clickMenuItem(R.id.action_change_info);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(InformationAddActivity_.class.getName(), intent.getComponent().getClassName());
        InformationAddActivity_ activity = Robolectric.buildActivity(InformationAddActivity_.class, intent).setup().get();
        Wait.settle();
        ((EditText) activity.findViewById(R.id.edittext_real_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edittext_number)).setText(idCardNo);
        activity.findViewById(R.id.button_save).performClick();
        // The confirm dialog is the first showing AlertDialog other than the loading dialog; its
        // fields are checked before txt_confirm is clicked.
        AlertDialog confirm = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        assertEquals(name, ((TextView) confirm.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(idCardNo, ((TextView) confirm.findViewById(R.id.txt_idcard)).getText().toString());
        confirm.findViewById(R.id.txt_confirm).performClick();
        return activity;
    }

    @Test
    public void myInformationShowsServerProfile() {
        Session.login();
        MyInformationActivity_ activity = myInformation();
        // The name field stays empty until the profile answer has been shown, so it is waited for
        // before the other fields are read.
        Wait.until(() -> text(activity, R.id.my_information_tv_real_name).length() > 0);
        // The seeded number's digits 7 to 14, 19800101, match the expected birth date 1980-01-01.
        assertEquals("110101198001011234", text(activity, R.id.my_information_tv_number));
        assertEquals("1980-01-01", text(activity, R.id.my_information_tv_date_birth));
        assertEquals(activity.getString(R.string.man), text(activity, R.id.my_information_tv_sex));
    }

    @Test
    public void savingRealNameReportsEditsLeftAndShowsIt() {
        Accounts.login("pw1111");
        InformationAddActivity_ activity = save("李四", "11010119900202002X");
        Wait.until(activity::isFinishing);
        // The toast carries the server's count of edits left: 2 after this first change by a fresh
        // member.
        assertEquals("修改成功，您还可以修改2次", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", PrefUtils.loadName(activity));

        MyInformationActivity_ info = myInformation();
        Wait.until(() -> text(info, R.id.my_information_tv_real_name).equals("李四"));
        assertEquals("11010119900202002X", text(info, R.id.my_information_tv_number));
        // Birth date and sex follow from the typed number: digits 7 to 14, 19900202, give
        // 1990-02-02, and the seventeenth digit, 0, goes with woman.
        assertEquals("1990-02-02", text(info, R.id.my_information_tv_date_birth));
        assertEquals(info.getString(R.string.woman), text(info, R.id.my_information_tv_sex));
    }

    @Test
    public void badIdNumberShowsServerMessage() {
        Accounts.login("pw1111");
        // A five-digit number is refused; the refusal shows as a message dialog, and the edit
        // screen stays open.
        InformationAddActivity_ activity = save("李四", "12345");
        assertEquals("身份证号格式不正确", Dialogs.message());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyNameShowsServerMessage() {
        Accounts.login("pw1111");
        // An empty name is likewise refused, with the screen left open.
        InformationAddActivity_ activity = save("", "11010119900202002X");
        assertEquals("请输入姓名", Dialogs.message());
        assertFalse(activity.isFinishing());
    }
}
