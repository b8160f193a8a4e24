/*
 * Checks CalendarUtils parsing, formatting and week bounds on a leap day, and checks that Once
 * runs a block only once for each host and key pair.
 */
package hczx.hospital.patient.app.util;

import org.junit.Test;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The date rules and the run-once rule the screens rest on. */
public class UtilRulesTest {

    @Test
    public void calendarUtilsParsesFormatsAndBoundsWeeks() {
        Calendar day = CalendarUtils.yyyyMMddToCalendar("20240229");
        assertEquals("20240229", CalendarUtils.toyyyyMMddString(day));
        Calendar first = CalendarUtils.getFirstDateOfWeek(day);
        Calendar last = CalendarUtils.getLastDateOfWeek(day);
        // The week of 2024-02-29 lies within one year, so a DAY_OF_YEAR difference of 6 means the
        // bounds span seven days inclusive.
        assertEquals(6, last.get(Calendar.DAY_OF_YEAR) - first.get(Calendar.DAY_OF_YEAR));
        assertTrue(CalendarUtils.isInRange(day, first, last));
        // March 10 is ten days later, past any week that holds February 29.
        assertFalse(CalendarUtils.isInRange(CalendarUtils.yyyyMMddToCalendar("20240310"), first, last));
        // 23:59 on the same day still counts as the same date, so the time of day is ignored.
        assertTrue(CalendarUtils.isSameDate(day, CalendarUtils.yyyy_MM_dd_HH_mmToCalendar("2024-02-29 23:59")));
        assertTrue(CalendarUtils.isBeforeNow("2000-01-01 08:00"));
    }

    @Test
    public void onceRunsABlockOncePerHostAndKey() {
        AtomicInteger runs = new AtomicInteger();
        Object host = new Object();
        Once.host(host).run("k", runs::incrementAndGet);
        Once.host(host).run("k", runs::incrementAndGet);
        assertEquals(1, runs.get());
        Once.host(host).run("other", runs::incrementAndGet);
        // A new key and a new host each run the block once more, taking the count from 1 to 3.
        Once.host(new Object()).run("k", runs::incrementAndGet);
        assertEquals(3, runs.get());
    }
}
