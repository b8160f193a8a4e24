/*
 * Declares a class in the alarm-advice-show package with no members.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadviceshow;

public class AlarmAdviceShowFragment {
}
