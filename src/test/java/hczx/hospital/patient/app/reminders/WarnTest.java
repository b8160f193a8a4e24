/*
 * Drives reminders end to end under Robolectric. A test schedules an alarm through the app, waits
 * until Rem.alarm sees it registered, and fires it through the shadow AlarmManager. It then takes
 * the ring intent the receiver started, builds WarnActivity_ from that intent, and acts on its
 * buttons or its drag circle. The Rem helpers and the app's Session and Wait are shared by every
 * test, and each alarm test must log in before it makes an alarm. The last test only checks that
 * older advice screens resolve in the manifest and inflate a layout.
 */
package hczx.hospital.patient.app.reminders;

import android.app.AlarmManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hczx.hospital.patient.app.R;
import hczx.hospital.patient.app.Session;
import hczx.hospital.patient.app.Wait;
import hczx.hospital.patient.app.view.alarmclock.customwarn.CustomWarnActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.addremindpharmacy.AddRemindPharmacyActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadvedit.AlarmAdvEditActivity_;
import hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadviceshow.AlarmAdviceShowActivity_;
import hczx.hospital.patient.app.view.warn.WarnActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static hczx.hospital.patient.app.reminders.Rem.alarm;
import static hczx.hospital.patient.app.reminders.Rem.app;
import static hczx.hospital.patient.app.reminders.Rem.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WarnTest {

    /** Fires the local alarm under the request code as AlarmManager would, and returns what WarnReceiver started. */
    static Intent fire(int index) {
        // Only valid once alarm(index) is non-null, which is why every caller waits for it first;
        // the shadow delivers the alarm's PendingIntent as the system would.
        shadowOf(app().getSystemService(AlarmManager.class)).fireAlarm(alarm(index));
        Wait.settle();
        // Takes the next queued started intent, so each fire consumes the one the receiver has
        // just started.
        Intent ring = shadowOf(app()).getNextStartedActivity();
        assertStarted(WarnActivity_.class, ring);
        // An activity started from a receiver's non-activity context must carry
        // FLAG_ACTIVITY_NEW_TASK, so a missing flag fails here.
        assertTrue((ring.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return ring;
    }

    /** A medication alarm rings with its medicines; "delay" schedules it again ten minutes on and puts the music volume back. */
    @Test
    public void medicationAlarmRingsAndIsDelayedTenMinutes() {
        Session.login();
        int index = MedAlarmTest.dailyGroup("0452", "");
        MedAlarmTest.groups();
        // Scheduling happens asynchronously after the group is saved and listed, so the test polls
        // until the alarm is registered.
        Wait.until(() -> alarm(index) != null);
        Intent ring = fire(index);
        assertEquals(0, ring.getIntExtra("soundType", -1));
        AudioManager audio = app().getSystemService(AudioManager.class);
        // The volume is set to 3 before the screen opens, so the last assertion shows that any
        // volume change the screen makes is undone by the time it is destroyed.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);

        ActivityController<WarnActivity_> controller = Robolectric.buildActivity(WarnActivity_.class, ring).setup();
        WarnActivity_ screen = controller.get();
        // Each medicine name is followed by a comma and a line break, so one medicine gives
        // exactly this text.
        assertEquals("阿莫西林胶囊,\n", ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        // Read before the click, so triggerAtTime minus this value is the delay. A click at T that
        // reschedules to T + 600000 ms gives about 600000, inside the 540000 to 660000 window
        // allowed below for clock drift.
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.btn_delay).performClick();
        assertTrue(screen.isFinishing());
        long later = alarm(index).triggerAtTime - before;
        assertTrue(later >= 9 * 60_000 && later <= 11 * 60_000);
        controller.pause().stop().destroy();
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** A daily custom alarm rings; dragging the circle stops it and the next day's alarm is set. */
    @Test
    public void dailyAlarmIsStoppedAndScheduledAgain() {
        Session.login();
        String content = CustomWarnTest.daily();
        int index = Integer.parseInt(CustomWarnTest.saved(content).get("almIndex").getAsString());
        Robolectric.buildActivity(CustomWarnActivity_.class).setup();
        Wait.until(() -> alarm(index) != null);
        Intent ring = fire(index);
        // Firing removes the one-shot alarm; it comes back only after the ring is stopped, as the
        // last line checks.
        assertNull(alarm(index));
        // The shadow player rejects a data source it has no info for, so the default alarm
        // ringtone is given a 60-second length before the screen plays it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(60_000, 0));

        ActivityController<WarnActivity_> controller = Robolectric.buildActivity(WarnActivity_.class, ring).setup();
        WarnActivity_ screen = controller.get();
        assertEquals(content, ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        View circle = screen.findViewById(R.id.btn_circle);
        int[] at = new int[2];
        // The drag starts just inside tv_circle's position in the window.
        screen.findViewById(R.id.tv_circle).getLocationInWindow(at);
        // A down, a move and an up 119 px further right over 100 ms make the swipe that stops the
        // ring.
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, at[0] + 60, at[1] + 1, 0));
        circle.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, at[0] + 120, at[1] + 1, 0));
        assertTrue(screen.isFinishing());
        controller.pause().stop().destroy();
        assertNotNull(alarm(index));
    }

    /** The legacy advice alarm screens are registered and open with their layouts. */
    @Test
    public void legacyAdviceAlarmScreensOpen() {
        opens(Robolectric.buildActivity(AddRemindPharmacyActivity_.class, AddRemindPharmacyActivity_.intent(app()).advId("ADV0001").get()));
        opens(Robolectric.buildActivity(AlarmAdvEditActivity_.class, AlarmAdvEditActivity_.intent(app()).advId("ADV0001").position(0).get()));
        opens(Robolectric.buildActivity(AlarmAdviceShowActivity_.class, AlarmAdviceShowActivity_.intent(app()).advId("ADV0001").get()));
    }

    /**
     * A non-null resolveActivity shows the activity is declared in the manifest, and one child
     * under android.R.id.content shows its layout was set.
     */
    private static void opens(ActivityController<?> controller) {
        assertNotNull(app().getPackageManager().resolveActivity(controller.getIntent(), 0));
        ViewGroup content = controller.setup().get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
