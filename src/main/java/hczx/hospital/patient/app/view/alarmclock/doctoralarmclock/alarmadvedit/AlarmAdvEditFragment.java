/*
 * Declares a class in the alarm-adv-edit package with no members.
 */
package hczx.hospital.patient.app.view.alarmclock.doctoralarmclock.alarmadvedit;

public class AlarmAdvEditFragment{
}
