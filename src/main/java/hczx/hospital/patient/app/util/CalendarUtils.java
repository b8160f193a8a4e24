/*
 * Stateless static helpers over java.util.Calendar in four groups: building or copying calendars,
 * comparing them, parsing strings with the Constants patterns, and formatting calendars back into
 * those patterns. Every parse and format goes through the two private methods at the end. Those
 * methods build a fresh SimpleDateFormat in Constants.LOCAL on each call, because that class is
 * not thread-safe. The week helpers build on setMinTimeInDate and setMaxTimeInDate. Several public
 * formatters are aliases that produce the same pattern.
 */
package hczx.hospital.patient.app.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date helpers with the formats of {@link Constants}. Every method leaves the Calendar it is given
 * unchanged and returns a new one. Parsing gives null for a null or unreadable text; formatting a
 * null Calendar gives "".
 * <ul>
 * <li>server dates: yyyyMMdd; times: HHmm (alarm times from the server: HH:mm)</li>
 * <li>shown dates: yyyy-MM-dd (with the week day: yyyy-MM-dd EEE; dotted: yyyy.MM.dd);
 * shown times: HH:mm</li>
 * </ul>
 */
public final class CalendarUtils {

    private CalendarUtils() {
    }

    // ---------------------------------------------------------------- creating

    public static Calendar createNewCalendar(Calendar calendar) {
        // clone gives an independent copy with the same time zone and settings. The other builders
        // rely on it so they never change their argument.
        return (Calendar) calendar.clone();
    }

    /**
     * @param month 1 to 12
     * @return the start (00:00) of that day
     */
    public static Calendar createNewCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear resets every field, so hour, minute, second and millisecond end up 0 rather than
        // taking the current time.
        calendar.clear();
        // Calendar months count from 0, so (2024, 3, 5) sets month 2, which is 5 March. The
        // calendar stays lenient, so 32 March rolls over into 1 April.
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public static Calendar setMinTimeInDate(Calendar calendar) {
        Calendar result = createNewCalendar(calendar);
        // HOUR_OF_DAY is the 24-hour field, so it sets midnight whatever the AM/PM state.
        result.set(Calendar.HOUR_OF_DAY, 0);
        result.set(Calendar.MINUTE, 0);
        result.set(Calendar.SECOND, 0);
        result.set(Calendar.MILLISECOND, 0);
        return result;
    }

    public static Calendar setMaxTimeInDate(Calendar calendar) {
        Calendar result = createNewCalendar(calendar);
        // This is the last millisecond of the same day, which makes range checks with inclusive
        // ends cover the whole day.
        result.set(Calendar.HOUR_OF_DAY, 23);
        result.set(Calendar.MINUTE, 59);
        result.set(Calendar.SECOND, 59);
        result.set(Calendar.MILLISECOND, 999);
        return result;
    }

    /**
     * @return the start of the first day of the calendar's week (the week as Constants.LOCAL
     * counts it)
     */
    public static Calendar getFirstDateOfWeek(Calendar calendar) {
        Calendar result = setMinTimeInDate(calendar);
        // The first day of the week comes from Constants.LOCAL, not from the given calendar, so
        // every caller gets the same week boundaries.
        int firstDay = Calendar.getInstance(Constants.LOCAL).getFirstDayOfWeek();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and adding 7 keeps the difference
        // non-negative. With Monday (2) as the first day and a Sunday (1) as the date: (1 - 2 + 7)
        // % 7 = 6, so the result goes six days back to Monday.
        int offset = (result.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7;
        result.add(Calendar.DATE, -offset);
        return result;
    }

    /**
     * @return the end of the last day of the calendar's week
     */
    public static Calendar getLastDateOfWeek(Calendar calendar) {
        Calendar result = getFirstDateOfWeek(calendar);
        // Adding 6 days to the week's start reaches its last day; setMaxTimeInDate then moves the
        // time to 23:59:59.999.
        result.add(Calendar.DATE, 6);
        return setMaxTimeInDate(result);
    }

    // ---------------------------------------------------------------- comparing

    public static boolean isSameDate(Calendar one, Calendar other) {
        // Year plus day of year identifies a date. Each side is read in its own time zone.
        return one.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && one.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * @return whether calendar lies between min and max, both included (false for no calendar)
     */
    public static boolean isInRange(Calendar calendar, Calendar min, Calendar max) {
        // before and after compare instants, so a calendar equal to a bound counts as inside. Both
        // return false for a non-Calendar argument, so a null min or max leaves that side open.
        return calendar != null && !calendar.before(min) && !calendar.after(max);
    }

    public static boolean isToday(Calendar calendar) {
        // Compares with the current moment, read in the default time zone.
        return isSameDate(calendar, Calendar.getInstance());
    }

    public static boolean isAfterNow(Calendar calendar) {
        // Strictly later than now; an equal instant gives false.
        return calendar.after(Calendar.getInstance());
    }

    /**
     * @param dateTime yyyy-MM-dd HH:mm
     */
    public static boolean isBeforeNow(String dateTime) {
        return yyyy_MM_dd_HH_mmToCalendar(dateTime).before(Calendar.getInstance());
    }

    // ---------------------------------------------------------------- parsing

    /**
     * @param date yyyyMMdd
     */
    public static Calendar yyyyMMddToCalendar(String date) {
        return parse(date, Constants.DATE_FORMAT_YYYYMMDD);
    }

    /**
     * @param date yyyyMMdd
     */
    public static Calendar yyyyMMddCalendar(String date) {
        return yyyyMMddToCalendar(date);
    }

    /**
     * @param dateTime yyyy-MM-dd HH:mm
     */
    public static Calendar yyyy_MM_dd_HH_mmToCalendar(String dateTime) {
        return parse(dateTime, Constants.DATE_TIME_FORMAT_YYYY_MM_DD_HH_MM);
    }

    /**
     * @param time HHmm, as the alarm screens keep it
     */
    public static Calendar HHmmToCalendar(String time) {
        return parse(time, Constants.DATE_FORMAT_TIME_HHMM);
    }

    /**
     * @param time HH:mm, as alarm times come from the server
     */
    public static Calendar HHmmsToCalendar(String time) {
        return parse(time, Constants.DATE_FORMAT_HHMM);
    }

    // ---------------------------------------------------------------- formatting

    public static String getNowTimeFormat(String pattern) {
        // Takes any SimpleDateFormat pattern and formats the current moment in the default time
        // zone.
        return format(Calendar.getInstance(), pattern);
    }

    /**
     * @return yyyyMMdd
     */
    public static String toyyyyMMddString(Calendar calendar) {
        // For example, 5 March 2024 gives "20240305".
        return format(calendar, Constants.DATE_FORMAT_YYYYMMDD);
    }

    /**
     * @return yyyy.MM.dd
     */
    public static String toyyyyMMddPointString(Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_YYYYMMDD_POINT);
    }

    /**
     * @return yyyy-MM-dd and the week day, e.g. "2024-03-05 周二"
     */
    public static String toyyyyMMddEEString(Context context, Calendar calendar) {
        // The date pattern and the week-day pattern are joined by a space. The week-day name comes
        // from Constants.LOCAL.
        return format(calendar, Constants.DATE_TIME_FORMAT + " " + Constants.DATE_FORMAT_WEEK_DAY);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String toBirthdayString(Context context, Calendar calendar) {
        return format(calendar, Constants.DATE_TIME_FORMAT);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String toDataString(Context context, Calendar calendar) {
        return format(calendar, Constants.DATE_TIME_FORMAT);
    }

    /**
     * @return yyyy-MM-dd
     */
    public static String toDateStr(Calendar calendar) {
        return format(calendar, Constants.DATE_TIME_FORMAT);
    }

    /**
     * @return the week day, e.g. "周二"
     */
    public static String toWeekDay(Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_WEEK_DAY);
    }

    /**
     * @return HHmm, digits only
     */
    public static String toHHmmString(Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_TIME_HHMM);
    }

    /**
     * @return HHmm, digits only, as the alarm screens keep their times
     */
    public static String toHHmmStrings(Context context, Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_TIME_HHMM);
    }

    /**
     * @return HH:mm
     */
    public static String toHHmmString(Context context, Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_HHMM);
    }

    /**
     * @return HH:mm
     */
    public static String toTimeString(Calendar calendar) {
        return format(calendar, Constants.DATE_FORMAT_HHMM);
    }

    // ----------------------------------------------------------------

    private static String format(Calendar calendar, String pattern) {
        if (calendar == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Constants.LOCAL);
        // The formatter uses the calendar's own time zone, so the text shows that calendar's
        // wall-clock fields rather than the default zone's.
        format.setTimeZone(calendar.getTimeZone());
        return format.format(calendar.getTime());
    }

    private static Calendar parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Constants.LOCAL);
        // Strict parsing rejects impossible dates such as 20240230, giving null, instead of
        // rolling them over into March.
        format.setLenient(false);
        try {
            Calendar calendar = Calendar.getInstance();
            // The parsed instant is placed in a calendar in the default time zone. For the
            // time-only patterns, the date fields are those of 1 January 1970, which
            // SimpleDateFormat uses when a date is absent.
            calendar.setTime(format.parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
