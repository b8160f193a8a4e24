/*
 * Exercises the older outpatient list, where recipes sit in an expandable list and can be checked,
 * settled or deleted. It also covers the payment detail screen and its voucher barcode. Each list
 * test has the server prescribe a new recipe for the session phone and waits for its number to
 * show before acting.
 */
package hczx.hospital.patient.app.payment;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.barcode.BarcodeActivity_;
import hczx.hospital.patient.app.view.listdetail.ListDetailActivity_;
import hczx.hospital.patient.app.view.mypaylist.MyPayListActivity_;
import hczx.hospital.patient.app.view.paylist.PayListActivity_;
import hospitalserver.HospitalServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older outpatient list with checkout and payment detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LegacyPayTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    /** The row of the recipe in the list (the view the list shows for it). */
    private static View row(PayListActivity_ list, String recipeNo) {
        // Climbs from the view showing the recipe number to the child held directly by the
        // ExpandableListView, the view that takes clicks and long presses. The recipe must be on
        // screen: if it is absent, the loop fails on a null view.
        View view = Screens.text(list, recipeNo);
        while (!(view.getParent() instanceof ExpandableListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private PayListActivity_ openList(String recipeNo) {
        Session.login();
        PayListActivity_ list = Screens.open(PayListActivity_.class);
        Wait.until(() -> Screens.text(list, recipeNo) != null);
        return list;
    }

    @Test
    public void payListSettlesACheckedRecipe() {
        // Each test prescribes its own recipe, so the row it finds is the new one and not one left
        // by another test.
        String recipeNo = HospitalServer.shared().prescribe(Session.PHONE);
        PayListActivity_ list = openList(recipeNo);
        TextView settle = list.findViewById(R.id.id_tv_totalCount_jiesuan);
        settle.performClick();
        // Settling with nothing checked is refused with a toast.
        assertEquals("请选择缴费项目", ShadowToast.getTextOfLatestToast());

        // Checking this one recipe sets the count to 1 and the total to its 25.0 price.
        row(list, recipeNo).findViewById(R.id.ll_cb).performClick();
        assertEquals("结算(1)", settle.getText().toString());
        assertEquals("¥25.0", ((TextView) list.findViewById(R.id.id_tv_totalPrice)).getText().toString());
        settle.performClick();
        // The count going back to 0 shows the list has reloaded after settling.
        Wait.until(() -> "结算(0)".equals(settle.getText().toString()));

        shadowOf(list).clickMenuItem(R.id.info_pay_list);
        assertEquals(MyPayListActivity_.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payListDeletesARecipeOnLongPress() {
        String recipeNo = HospitalServer.shared().prescribe(Session.PHONE);
        PayListActivity_ list = openList(recipeNo);
        row(list, recipeNo).performLongClick();
        // The long press asks for confirmation in an AlertDialog before deleting.
        AlertDialog confirm = (AlertDialog) Wait.dialog(d -> d instanceof AlertDialog);
        assertTrue(Screens.dialogShows("确定删除吗？"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Wait.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The recipe must drop out of the list once the server has deleted it.
        Wait.until(() -> Screens.text(list, recipeNo) == null);
    }

    /** The pay type's label, and the passport button opens the payment voucher barcode. */
    @Test
    public void listDetailShowsPayTypeAndOpensBarcode() {
        Session.login();
        ListDetailActivity_ detail = Screens.open(ListDetailActivity_.class,
                ListDetailActivity_.intent(org.robolectric.RuntimeEnvironment.getApplication()).payType("8").payTime("2024-01-02 10:00").get());
        assertEquals("本地测试", ((TextView) detail.findViewById(R.id.payType_tv)).getText().toString());
        assertEquals("2024-01-02 10:00", ((TextView) detail.findViewById(R.id.payTime_tv)).getText().toString());
        detail.findViewById(R.id.btn_passport).performClick();
        android.content.Intent barcode = shadowOf(detail).getNextStartedActivity();
        assertEquals(BarcodeActivity_.class.getName(), barcode.getComponent().getClassName());
        // The barcode screen is opened as the voucher kind, type "1".
        assertEquals("1", barcode.getStringExtra("type"));
        BarcodeActivity_ voucher = Screens.open(BarcodeActivity_.class, barcode);
        assertEquals("支付凭证", ((TextView) voucher.findViewById(R.id.tv_title)).getText().toString());
        Wait.until(() -> "请凭此条码到药房取药或到检查科室登记".equals(((TextView) voucher.findViewById(R.id.tv_memo)).getText().toString()));
        Screens.back();

        // Opened without extras, the detail hides the pay method row and starts no other screen.
        ListDetailActivity_ unpaid = Screens.open(ListDetailActivity_.class);
        assertEquals(View.GONE, unpaid.findViewById(R.id.ll_pay_method).getVisibility());
        assertNull(shadowOf(unpaid).getNextStartedActivity());
    }
}
