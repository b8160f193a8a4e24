/*
 * Checks how the app handles push messages delivered as the push SDK's custom-message broadcast.
 * An "unread count" push makes the Messages tab reload its counters, which were raised on the
 * server beforehand. A report push puts a notification up showing the message text.
 * CustomMessagesService is created before the pushes and destroyed at the end.
 */
package hczx.hospital.patient.app.notices;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.jpush.CustomMessagesService;
import hczx.hospital.patient.app.view.main.MainActivity_;
import hospitalserver.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Push messages reach the Messages tab's counters and the notification area. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** A custom message as the push SDK hands it to the app. */
    private static void push(String title, String message, String type) {
        // The broadcast carries the SDK's message action and the app's package as its category.
        // The title and message go in their extras, and the type goes in a small JSON object in
        // the EXTRA field.
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_TITLE, title).putExtra(JPushInterface.EXTRA_MESSAGE, message)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"" + type + "\"}"));
        Wait.settle();
    }

    @Test
    public void aNewNoticesPushRefreshesTheCountersAndAReportPushIsNotified() {
        Session.login();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Only onCreate is run on the service; it stays created until destroy at the end.
        ServiceController<CustomMessagesService> service = Robolectric.buildService(CustomMessagesService.class).create();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        TextView system = main.findViewById(R.id.tv_system_message_number);
        // The system counter is filled after the tab opens, so the test waits for text before
        // parsing it.
        Wait.until(() -> system.getText().length() > 0);
        int before = Integer.parseInt(system.getText().toString());

        // The notice is posted on the server first, so the count the push triggers includes it and
        // reads the old value plus one.
        HospitalServer.shared().sendNotice(Session.PHONE, "sys", "msgTitle", "新版预约规则", "msgCont", "即日起实行。");
        // Title and message are empty; only the type "MESSAGE_UNREAD_COUNT" matters for this push.
        push("", "", "MESSAGE_UNREAD_COUNT");
        Wait.until(() -> system.getText().toString().equals(String.valueOf(before + 1)));

        push("检验报告", "您的血常规报告已出。", "INSPECTION_REPORT");
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The report push is expected to post the first notification, since nothing else has been
        // shown yet.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("您的血常规报告已出。", shadowOf(shown).getContentText().toString());
        service.destroy();
    }
}
