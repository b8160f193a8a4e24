/*
 * Opens the alarm screen when the broadcast arrives and copies its six extras. Missing int extras
 * become -1, which matches no type or soundType branch in WarnFragment.
 */
package hczx.hospital.patient.app.view.warn;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class WarnReceiver extends WakefulBroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an activity.
        WarnActivity_.intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .content(intent.getStringExtra("content"))
                    .time(intent.getStringExtra("time"))
                    .endTime(intent.getStringExtra("endTime"))
                    .index(intent.getIntExtra("index",-1))
                    .type(intent.getIntExtra("type",-1))
                    .soundType(intent.getIntExtra("soundType",-1))
                .start();
    }
}
