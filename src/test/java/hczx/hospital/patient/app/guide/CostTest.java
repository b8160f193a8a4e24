/*
 * A Robolectric test of the price lookup screen: the check-item list loads first, a search filters
 * it, the pay-all layout switches to the medicine list, and a search with no match shows the empty
 * view. Row counts are polled through Rows until the server's data arrives.
 */
package hczx.hospital.patient.app.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.cost.CostActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Price lookup of check items and medicines. */
@RunWith(RobolectricTestRunner.class)
public class CostTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void checkItemsAndMedicinesFromTheServersPriceLists() {
        CostActivity_ activity = Robolectric.buildActivity(CostActivity_.class).setup().get();
        RecyclerView checks = activity.findViewById(R.id.cost_check_lv);
        // The initial check list has six items; the first is read for its name and price.
        Wait.until(() -> Rows.count(checks) == 6);
        View row = Rows.row(checks, 0);
        assertEquals("血常规", text(row, R.id.tv_name));
        assertEquals("20.00", text(row, R.id.tv_price));

        ((EditText) activity.findViewById(R.id.search_registration_et)).setText("功能");
        activity.findViewById(R.id.search_iv).performClick();
        // Waiting for the count to change, rather than for a fixed number, accepts a filtered
        // result of any size.
        Wait.until(() -> Rows.count(checks) != 6);
        assertEquals("肝功能", text(Rows.row(checks, 0), R.id.tv_name));

        activity.findViewById(R.id.pay_all_layout).performClick();
        // The settle lets the switch to medicines finish before that list is looked up.
        Wait.settle();
        RecyclerView medicines = activity.findViewById(R.id.cost_medicine_lv);
        Wait.until(() -> Rows.count(medicines) == 5);
        row = Rows.row(medicines, 0);
        assertEquals("阿莫西林胶囊", text(row, R.id.tv_name));
        assertEquals("0.25g*24粒", text(row, R.id.tv_spec));

        ((EditText) activity.findViewById(R.id.search_registration_et)).setText("没有这种药");
        activity.findViewById(R.id.search_iv).performClick();
        Wait.until(() -> Rows.count(medicines) == 0);
        // An empty result must show the ll_empty view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empty).getVisibility());
    }
}
