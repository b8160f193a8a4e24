/*
 * Schedules reminder alarms with AlarmManager, each one a broadcast to WarnReceiver keyed by an
 * integer request code. There are three kinds: a one-off alarm at a full date-time (type 0), a
 * daily alarm at an HH:mm time (type 1), and a time-span alarm that may wait for a start date
 * (type 2). Each set method arms only the next firing and puts the reminder's text, time, request
 * code, type and, for types 0 and 1, sound type into the intent extras. The static tendelayMap is
 * shared state: delayTenMinute marks a code as snoozed, and every set method then ignores that
 * code until closeWarn clears the mark and cancels the alarm. Each PendingIntent is created with
 * FLAG_CANCEL_CURRENT under its request code, so setting a code again replaces its earlier alarm.
 */
package hczx.hospital.patient.app.view.warn;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.common.collect.Maps;

import hczx.hospital.patient.app.util.CalendarUtils;
import hczx.hospital.patient.app.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * 提醒闹钟的工具类
 */

public class WarnUtil {
    //设置单次提醒
    public static void setOneTimeWarn(Context context, final String strTime, int requestCode, String content, int soundType) {
        // A code snoozed by delayTenMinute is skipped, so setting the reminder again cannot
        // overwrite the pending ten-minute alarm that shares its request code; a missing entry
        // counts as not snoozed.
        if (tendelayMap.get(requestCode) != null && tendelayMap.get(requestCode))
            return;

        // The Calendar built here is used only to drop times already past, so no alarm is set for
        // them; the trigger time itself comes from the yyyy-MM-dd HH:mm parse below.
        Calendar onetimeCalendar = CalendarUtils.yyyy_MM_dd_HH_mmToCalendar(strTime);
        //若设置的时间小于当前时间
        if (System.currentTimeMillis() > onetimeCalendar.getTimeInMillis())
            return;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WarnReceiver.class);
        intent.putExtra("content", content);
        intent.putExtra("time", strTime);
        intent.putExtra("index", requestCode);
        intent.putExtra("type", 0);
        intent.putExtra("soundType", soundType);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with this request code and target,
        // so the extras set above are the ones delivered.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            // API 23 and up use setExactAndAllowWhileIdle so the alarm still fires in Doze; API 19
            // to 22 need setExact because plain set is inexact there; older versions get exact
            // timing from set.
            if (Build.VERSION.SDK_INT >= 23) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, sdf.parse(strTime).getTime(), pi);
            } else if (Build.VERSION.SDK_INT >= 19) {
                am.setExact(AlarmManager.RTC_WAKEUP, sdf.parse(strTime).getTime(), pi);
            } else {
                am.set(AlarmManager.RTC_WAKEUP, sdf.parse(strTime).getTime(), pi);
            }
        } catch (ParseException e) {
            // On a parse failure the error is only printed and no alarm is set.
            e.printStackTrace();
        }
    }

    //设置每日提醒
    public static void setEveryDayWarn(Context context, String mtime, int requestCode, String content, int soundType) {
        if (tendelayMap.get(requestCode) != null && tendelayMap.get(requestCode))
            return;

        // mCalendar holds the current moment and c becomes today at mtime, which must be HH:mm
        // with a 24-hour hour. For example, at 14:30 an mtime of 08:00 is already past and moves
        // to tomorrow at 08:00, while 15:00 stays today.
        Calendar mCalendar = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mtime.split(":")[0]));
        c.set(Calendar.MINUTE, Integer.parseInt(mtime.split(":")[1]));
        c.set(Calendar.SECOND, 0);

        //若设置的每日提醒时间小于当前时间，则将设置的时间增加一天并执行
        if (mCalendar.getTimeInMillis() >= c.getTimeInMillis())
            c.add(Calendar.DAY_OF_MONTH, 1);
        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WarnReceiver.class);
        intent.putExtra("content", content);
        // The time extra here is the bare HH:mm string, not a full date.
        intent.putExtra("time", mtime);
        intent.putExtra("index", requestCode);
        intent.putExtra("type", 1);
        intent.putExtra("soundType", soundType);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        } else if (Build.VERSION.SDK_INT >= 19) {
            am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        }
    }

    //设置时间段提醒
    public static void setSpanWarn(Context context, String mtime, String smtime, String emtime, int requestCode, String content) {
        if (tendelayMap.get(requestCode) != null && tendelayMap.get(requestCode))
            return;

        Calendar mCalendar = Calendar.getInstance();
        Calendar c0 = Calendar.getInstance();
        c0.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mtime.split(":")[0]));
        c0.set(Calendar.MINUTE, Integer.parseInt(mtime.split(":")[1]));
        c0.set(Calendar.SECOND, 0);

        // Without a start date the span reminder behaves like a daily one: today at mtime, or
        // pushed ahead by Constants.MILLIS_IN_DAY once that time has passed.
        if (TextUtils.isEmpty(smtime)) {
            //若时间段提醒未设置开始时间-即无开始时间提醒
            if (mCalendar.getTimeInMillis() >= c0.getTimeInMillis())
                c0.setTimeInMillis(c0.getTimeInMillis() + Constants.MILLIS_IN_DAY);
        } else {
            //若设置了开始时间
            Calendar c1 = Calendar.getInstance();
            // smtime is yyyy-MM-dd and the month is reduced by one because Calendar months count
            // from zero, so c1 is the start date at the reminder's clock time. For example, a
            // start date three days ahead with mtime 09:00 gives a first alarm on that day at
            // 09:00.
            c1.set(Calendar.YEAR, Integer.parseInt(smtime.split("-")[0]));
            c1.set(Calendar.MONTH, Integer.parseInt(smtime.split("-")[1]) - 1);
            c1.set(Calendar.DAY_OF_MONTH, Integer.parseInt(smtime.split("-")[2]));
            c1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(mtime.split(":")[0]));
            c1.set(Calendar.MINUTE, Integer.parseInt(mtime.split(":")[1]));
            c1.set(Calendar.SECOND, 0);

            if (mCalendar.getTimeInMillis() >= c1.getTimeInMillis()) {
                //若已到开始时间：当前时间小于当日设定的时间，则设置时间为当日设定的时间；反之设置为次日的设定时间
                if (mCalendar.getTimeInMillis() >= c0.getTimeInMillis())
                    c0.setTimeInMillis(c0.getTimeInMillis() + Constants.MILLIS_IN_DAY);
            } else {
                //若当前时间早于开始时间，则设置为开始日的设定时间
                c0.setTimeInMillis(c1.getTimeInMillis());
            }
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WarnReceiver.class);
        intent.putExtra("content", content);
        intent.putExtra("time", mtime);
        // The end time plays no part in scheduling here; it only travels in the extras, and no
        // soundType is sent for type 2.
        intent.putExtra("endTime", emtime);
        intent.putExtra("index", requestCode);
        intent.putExtra("type", 2);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c0.getTimeInMillis(), pi);
        } else if (Build.VERSION.SDK_INT >= 19) {
            am.setExact(AlarmManager.RTC_WAKEUP, c0.getTimeInMillis(), pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, c0.getTimeInMillis(), pi);
        }
    }

    //关闭提醒
    public static void closeWarn(Context context, int requestCode) {
        // Clearing the snooze mark first lets later set calls for this code take effect again.
        tendelayMap.remove(requestCode);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WarnReceiver.class);
        // PendingIntent matching ignores extras, so a bare intent to WarnReceiver with the same
        // request code finds the alarm armed by any set or delay method and cancels it.
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        am.cancel(pi);
    }

    /**
     * 推后十分钟提醒处理
     */
    public static void delayTenMinute(Context context, String onTime, String endTime, int type, int requestCode, String content, int soundType) {

        // Marking the code as snoozed stops any set call from replacing this alarm until closeWarn
        // runs.
        tendelayMap.put(requestCode, true);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, WarnReceiver.class);
        intent.putExtra("content", content);
        intent.putExtra("time", onTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("index", requestCode);
        // The caller's type, time and end time pass through unchanged, so the snoozed firing
        // carries the same data as the original one.
        intent.putExtra("type", type);
        intent.putExtra("soundType", soundType);
        Calendar c = Calendar.getInstance();
        // The trigger is ten minutes from now; for example, 09:55 becomes 10:05.
        c.add(Calendar.MINUTE, 10);
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        if (Build.VERSION.SDK_INT >= 23) {
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        } else if (Build.VERSION.SDK_INT >= 19) {
            am.setExact(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        } else {
            am.set(AlarmManager.RTC_WAKEUP, c.getTimeInMillis(), pi);
        }
    }

    // 闹钟响铃时，存储用户推后 10 分钟的选择的映射
    public static Map<Integer, Boolean> tendelayMap = Maps.newHashMap();
}
