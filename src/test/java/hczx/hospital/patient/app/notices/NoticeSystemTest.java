/*
 * Tests for system notices. A "sys" notice is posted, then the list is polled for the row. Opening
 * the row leads to a detail screen showing the title and content, after which a fresh list shows
 * the row read; a long press deletes the row.
 */
package hczx.hospital.patient.app.notices;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.main.mess.notice.system.NoticeSystemActivity_;
import hczx.hospital.patient.app.view.main.mess.notice.system.detail.NoticeSystemDetailActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** System notices and their detail. */
@RunWith(RobolectricTestRunner.class)
public class NoticeSystemTest {

    /**
     * A new NoticeSystemActivity_ is built on every call, so each list comes from a fresh load.
     */
    private static RecyclerView list() {
        return Robolectric.buildActivity(NoticeSystemActivity_.class).setup().get().findViewById(R.id.rv);
    }

    @Test
    public void openingANoticeShowsItAndKeepsItRead() {
        Session.login();
        // The notice carries its title, content, type name and time as name/value pairs after the
        // type "sys".
        HospitalServer.shared().sendNotice(Session.PHONE, "sys", "msgTitle", "门诊楼电梯检修",
                "msgCont", "3号电梯周三停用。", "msgTypeName", "系统通知", "msgDttm", "2024-05-01 08:00");
        RecyclerView rv = list();
        // In this list the notice title is shown in tv_content, so the row is matched there.
        View row = Lists.waitRow(rv, R.id.tv_content, "门诊楼电梯检修");
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_notice).getVisibility());

        row.performClick();
        Intent open = shadowOf((Activity) rv.getContext()).getNextStartedActivity();
        assertEquals(NoticeSystemDetailActivity_.class.getName(), open.getComponent().getClassName());
        // The detail screen is built from the intent the click started, so it gets exactly the
        // extras the list passed.
        NoticeSystemDetailActivity_ detail = Robolectric.buildActivity(NoticeSystemDetailActivity_.class, open).setup().get();
        Wait.settle();
        assertEquals("门诊楼电梯检修", Lists.text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("3号电梯周三停用。", Lists.text(detail.getWindow().getDecorView(), R.id.tv_content));

        // The read state is checked on a newly opened list, after the detail has been shown.
        Lists.waitRead(NoticeSystemTest::list, R.id.tv_content, "门诊楼电梯检修", R.id.img_notice);
    }

    @Test
    public void aLongPressDeletesTheNotice() {
        Session.login();
        HospitalServer.shared().sendNotice(Session.PHONE, "sys", "msgTitle", "旧版挂号规则作废",
                "msgCont", "请以新规则为准。", "msgTypeName", "系统通知", "msgDttm", "2024-05-02 08:00");
        RecyclerView rv = list();
        Lists.delete(rv, R.id.tv_content, "旧版挂号规则作废");
    }
}
