/*
 * Runs as a started service that listens for push message broadcasts for as long as it lives.
 * onCreate registers a receiver, and onDestroy removes it again. Every broadcast goes to
 * onMessage, which picks the event type through typeOf, posts the event and, for some types, calls
 * showNotification. The static isForeground flag and the mNotificationId counter are the state
 * shared across calls. The flag follows the receiver's registration, so it is true exactly while
 * messages can arrive.
 */
package hczx.hospital.patient.app.jpush;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;
import hczx.hospital.patient.app.data.datasource.DataNotifyEventBus;

/**
 * 接收JPush推送的自定义消息. While it runs it receives the push messages (broadcasts with the action
 * JPushInterface.ACTION_MESSAGE_RECEIVED): title EXTRA_TITLE, text EXTRA_MESSAGE and, in EXTRA_EXTRA, a JSON object
 * whose "type" names the message: "INSPECTION_REPORT" (a report is ready), "INSPECTION_LINE_UP" (queue news) or
 * "MESSAGE_UNREAD_COUNT" (new notices; also a message without a known type).
 * <p>
 * Each message is posted on DataNotifyEventBus as the event NEWPUSHSERVICE_&lt;type&gt; with the data (title, text,
 * extras JSON); the Messages tab's presenter (MessPresenterImpl) fetches its notice counters again on new notices.
 * A report or queue message with a text is shown as a notification that opens the app.
 */
public class CustomMessagesService extends Service {

    /**
     * True while the service runs (BaseFragment starts it again otherwise).
     */
    public static boolean isForeground = false;

    /**
     * One channel id serves every message. Creating a channel that already exists with the same
     * values does nothing, so showNotification can create it on every call.
     */
    private static final String CHANNEL_ID = "push_messages";

    /**
     * Ids start at 0 and the first notification uses 1, so each message gets its own notification
     * instead of replacing the previous one. The count restarts when the service is recreated, and
     * a later message can then reuse an id that is still showing.
     */
    private int mNotificationId;

    /**
     * A final field, so onDestroy unregisters exactly the receiver that onCreate registered.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any of the three extras may be missing and then arrives as null. The null checks
            // further on use TextUtils.isEmpty, which treats null as empty.
            onMessage(intent.getStringExtra(JPushInterface.EXTRA_TITLE),
                    intent.getStringExtra(JPushInterface.EXTRA_MESSAGE),
                    intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        isForeground = true;
        IntentFilter filter = new IntentFilter(JPushInterface.ACTION_MESSAGE_RECEIVED);
        // The push SDK sends its broadcasts in the app's package category.
        filter.addCategory(getPackageName());
        registerReceiver(mMessageReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after its process is killed.
        // onCreate then registers the receiver again. The intent passed on a restart may be null,
        // and that does no harm because it is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Must pair with the registration in onCreate. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(mMessageReceiver);
        isForeground = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, and returning null refuses any binding.
        return null;
    }

    private void onMessage(String title, String message, String extras) {
        DataNotifyEvent.ApiEventType type = typeOf(extras);
        DataNotifyEventBus.getInstance().post(new DataNotifyEvent(type, title, message, extras));
        // Every message is posted, but only report or queue messages with text also notify.
        // Example: extras {"type":"INSPECTION_REPORT"} with text "ready" posts the report event
        // and shows a notification, while the same extras with empty text only post.
        if (type != DataNotifyEvent.ApiEventType.NEWPUSHSERVICE_MESSAGE_UNREAD_COUNT && !TextUtils.isEmpty(message)) {
            showNotification(title, message);
        }
    }

    /**
     * Falls back to the unread-count type in several cases: null or empty extras, text that is not
     * JSON, a missing "type" (optString then gives "") or any other value such as
     * {"type":"OTHER"}.
     */
    private static DataNotifyEvent.ApiEventType typeOf(String extras) {
        if (!TextUtils.isEmpty(extras)) {
            try {
                String type = new JSONObject(extras).optString("type");
                if ("INSPECTION_REPORT".equals(type)) {
                    return DataNotifyEvent.ApiEventType.NEWPUSHSERVICE_INSPECTION_REPORT;
                }
                if ("INSPECTION_LINE_UP".equals(type)) {
                    return DataNotifyEvent.ApiEventType.NEWPUSHSERVICE_INSPECTION_LINE_UP;
                }
            } catch (JSONException e) {
                // Extras that are no JSON object name no type.
            }
        }
        return DataNotifyEvent.ApiEventType.NEWPUSHSERVICE_MESSAGE_UNREAD_COUNT;
    }

    private void showNotification(String title, String message) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        CharSequence appName = getApplicationInfo().loadLabel(getPackageManager());
        // Channels exist from API 26 on. On older versions NotificationCompat ignores the channel
        // id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(TextUtils.isEmpty(title) ? appName : title)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // getLaunchIntentForPackage gives null when the app has no launcher activity, and the
        // notification then has no tap action.
        if (launch != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT makes all notifications share one
            // PendingIntent, which is updated rather than duplicated; the launch intent is the
            // same every time anyway.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(++mNotificationId, builder.build());
    }
}
